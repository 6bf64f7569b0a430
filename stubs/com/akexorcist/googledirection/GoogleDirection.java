// Stand-in for GoogleDirection's GoogleDirection: the start of a directions request. There is no
// directions server here; the request answers a straight route (see DirectionRequest).
package com.akexorcist.googledirection;

import com.akexorcist.googledirection.request.DirectionRequest;

public class GoogleDirection {

    private GoogleDirection() {
    }

    public static DirectionRequest withServerKey(String apiKey) {
        return new DirectionRequest(apiKey);
    }
}

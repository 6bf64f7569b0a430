/*
 * Stand-in for the ride service's backend: its in-memory data (users, organizations, fleets of
 * vehicles, rides, tokens and what drivers report), seeded from seed.json, with the sign-in steps,
 * the GraphQL root fields the driver app uses and what dispatch and riders do from their side.
 * Every public entry point is synchronized, so HTTP threads and tests can share one state.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BackendState {

    /** A failed REST call: HTTP status code and the errorMessage the app shows. */
    static final class RestException extends RuntimeException {
        final int code;

        RestException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A GraphQL error; the whole answer is then {"errors":[{"message"}],"data":null}. */
    static final class GraphQLException extends RuntimeException {
        GraphQLException(String message) {
            super(message);
        }
    }

    static final int STATUS_OFFERED = 4;
    static final int STATUS_ACCEPTED = 5;
    static final int STATUS_LAST_IN_RIDE = 22;
    static final int STATUS_REJECTED = 95;
    static final int STATUS_RIDER_CANCELLED = 93;

    /** The type of each root field's answer. */
    private static final Map<String, String> ROOT_TYPES = new HashMap<>();
    /** "Type.field" -> type, for the object-valued fields the app selects into. */
    private static final Map<String, String> FIELD_TYPES = new HashMap<>();

    static {
        ROOT_TYPES.put("userFindCurrent", "User");
        ROOT_TYPES.put("orgFindMany", "Organization");
        ROOT_TYPES.put("loginOrgMobile", "String");
        ROOT_TYPES.put("vehiclesFindAllAvailableByFleetId", "VehiclesStatus");
        ROOT_TYPES.put("vehiclesFindOneById", "VehiclesStatus");
        ROOT_TYPES.put("chooseVehicle", "Boolean");
        ROOT_TYPES.put("abandonVehicle", "Boolean");
        ROOT_TYPES.put("availableRidesListForMobileDriver", "AvailableRidesListForMobileDriverType");
        ROOT_TYPES.put("activeRideForDriver", "AvailableRidesListForMobileDriverType");
        ROOT_TYPES.put("updateTaskOnDriver", "AvailableRidesListForMobileDriverType");
        ROOT_TYPES.put("rideFindById", "Ride");
        ROOT_TYPES.put("userUpsertOne", "User");
        ROOT_TYPES.put("updateDriverOnline", "Boolean");
        ROOT_TYPES.put("updateNextDestinationData", "Boolean");
        ROOT_TYPES.put("updateDriverPushToken", "Boolean");
        ROOT_TYPES.put("updateDriverLocation", "Boolean");
        ROOT_TYPES.put("logout", "Boolean");

        FIELD_TYPES.put("User.profile", "UserProfile");
        FIELD_TYPES.put("User.authEmail", "UserAuthEmail");
        FIELD_TYPES.put("User.authPhoneNumber", "UserAuthPhoneNumber");
        FIELD_TYPES.put("VehiclesStatus.capacity", "VehicleCapacity");
        FIELD_TYPES.put("VehiclesStatus.organizationProviders", "VehicleProvidersNames");
        FIELD_TYPES.put("VehiclesStatus.currentLocation", "LocationGeometry");
        for (String rideType : new String[]{"AvailableRidesListForMobileDriverType", "Ride"}) {
            FIELD_TYPES.put(rideType + ".pickUpLocation", "Location");
            FIELD_TYPES.put(rideType + ".dropOffLocation", "Location");
            FIELD_TYPES.put(rideType + ".assistance", "AssistanceSchema");
            FIELD_TYPES.put(rideType + ".mobility", "MobilityObj");
            FIELD_TYPES.put(rideType + ".customer", "CustomerSchema");
            FIELD_TYPES.put(rideType + ".statusDetails", "RideStatusDetails");
        }
        FIELD_TYPES.put("Location.geometry", "LocationGeometry");
    }

    private final SecureRandom mRandom = new SecureRandom();

    /** Everything below lives in this one map, so /dispatch/state can show all of it. */
    private final Map<String, Object> mState = new LinkedHashMap<>();
    private final List<Map<String, Object>> mUsers;
    private final List<Map<String, Object>> mOrganizations;
    private final List<Map<String, Object>> mFleets;
    private final List<Map<String, Object>> mRides;
    /** pin token -> {userId, pin} */
    private final Map<String, Object> mPinTokens = new LinkedHashMap<>();
    /** session or organization token -> {userId, kind, orgId} */
    private final Map<String, Object> mTokens = new LinkedHashMap<>();
    /** userId -> {isOnline, pushToken} */
    private final Map<String, Object> mDrivers = new LinkedHashMap<>();
    /** the id the app sent as vehicleId -> {latitude, longitude, bearing, speed} */
    private final Map<String, Object> mLocations = new LinkedHashMap<>();
    /** rideId -> {polyline, duration} */
    private final Map<String, Object> mNextDestinations = new LinkedHashMap<>();
    /** username -> last PIN sent to that user's phone */
    private final Map<String, String> mSentPins = new HashMap<>();
    /** GraphQL root field -> how many times it was asked for */
    private final Map<String, Integer> mQueryCounts = new LinkedHashMap<>();
    private int mNextRideNumber = 1;

    @SuppressWarnings("unchecked")
    BackendState(String seedJson) {
        Map<String, Object> seed = (Map<String, Object>) toJava(new JsonParser().parse(seedJson));
        mUsers = (List<Map<String, Object>>) seed.get("users");
        mOrganizations = (List<Map<String, Object>>) seed.get("organizations");
        mFleets = (List<Map<String, Object>>) seed.get("fleets");
        for (Map<String, Object> fleet : mFleets) {
            for (Map<String, Object> vehicle : vehicles(fleet)) {
                vehicle.put("fleetId", fleet.get("_id"));
                vehicle.put("isOccupied", vehicle.get("driverId") != null);
            }
        }
        mRides = new ArrayList<>();
        for (Map<String, Object> ride : (List<Map<String, Object>>) seed.get("rides")) {
            addRide(ride);
        }
        mState.put("users", mUsers);
        mState.put("organizations", mOrganizations);
        mState.put("fleets", mFleets);
        mState.put("rides", mRides);
        mState.put("pinTokens", mPinTokens);
        mState.put("tokens", mTokens);
        mState.put("drivers", mDrivers);
        mState.put("locations", mLocations);
        mState.put("nextDestinations", mNextDestinations);
        mState.put("queryCounts", mQueryCounts);
    }

    synchronized Map<String, Object> snapshot() {
        return mState;
    }

    synchronized String sentPin(String username) {
        return mSentPins.get(username);
    }

    // REST sign-in

    /** Checks the credentials, replaces the user's earlier PIN token and "sends" a new PIN. */
    synchronized Map<String, Object> generatePinToken(String username, String password) {
        Map<String, Object> user = findBy(mUsers, "username", username);
        if (user == null || !String.valueOf(user.get("password")).equals(password)) {
            throw new RestException(401, "Incorrect username or password");
        }
        Iterator<Object> earlier = mPinTokens.values().iterator();
        while (earlier.hasNext()) {
            if (user.get("_id").equals(((Map<?, ?>) earlier.next()).get("userId"))) {
                earlier.remove();
            }
        }
        String pinToken = newToken();
        String pin = String.format("%04d", mRandom.nextInt(10000));
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("userId", user.get("_id"));
        entry.put("pin", pin);
        mPinTokens.put(pinToken, entry);
        mSentPins.put(username, pin);

        Map<?, ?> phone = (Map<?, ?>) user.get("authPhoneNumber");
        System.out.println("SMS to " + phone.get("countryCode") + " " + phone.get("number")
                + ": your PIN is " + pin);

        Map<String, Object> phoneData = new LinkedHashMap<>();
        phoneData.put("countryCode", phone.get("countryCode"));
        phoneData.put("phoneNumber", phone.get("number"));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("token", pinToken);
        answer.put("phoneData", phoneData);
        return answer;
    }

    /** A right PIN uses up the PIN token and gives a session token. */
    synchronized Map<String, Object> verifyPinToken(String pinToken, String pin) {
        Map<?, ?> entry = (Map<?, ?>) mPinTokens.get(pinToken);
        if (entry == null) {
            throw new RestException(401, "Invalid or expired token");
        }
        if (!entry.get("pin").equals(pin)) {
            throw new RestException(401, "Incorrect pin");
        }
        mPinTokens.remove(pinToken);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("token", issueToken((String) entry.get("userId"), "session", null));
        return answer;
    }

    // GraphQL

    /** Answers one request body's query and variables for the given Authorization token. */
    synchronized Map<String, Object> executeGraphQL(String query, Map<String, Object> variables, String token) {
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            GraphQLDocument document;
            try {
                document = GraphQLDocument.parse(query == null ? "" : query);
            } catch (IllegalArgumentException e) {
                throw new GraphQLException("Syntax error: " + e.getMessage());
            }
            String rootType = document.operationType.equals("mutation") ? "Mutation" : "Query";
            Map<String, Object> data = new LinkedHashMap<>();
            for (GraphQLDocument.Selection field : document.collectFields(document.selections, rootType).values()) {
                if (field.name.equals("__typename")) {
                    data.put("__typename", rootType);
                    continue;
                }
                mQueryCounts.merge(field.name, 1, Integer::sum);
                String type = ROOT_TYPES.get(field.name);
                if (type == null) {
                    throw new GraphQLException("Cannot query field \"" + field.name + "\" on type \"" + rootType + "\"");
                }
                String userId = userIdFor(token);
                if (userId == null) {
                    throw new GraphQLException("Unauthorized");
                }
                Object value = resolve(field.name, GraphQLDocument.argumentValues(field, variables), userId, token);
                try {
                    data.put(field.name, document.project(value, type, field.selections, FIELD_TYPES));
                } catch (IllegalArgumentException e) {
                    throw new GraphQLException(e.getMessage());
                }
            }
            answer.put("data", data);
        } catch (GraphQLException e) {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("message", e.getMessage());
            answer.put("errors", Collections.singletonList(error));
            answer.put("data", null);
        }
        return answer;
    }

    private Object resolve(String field, Map<String, Object> args, String userId, String token) {
        switch (field) {
            case "userFindCurrent":
                return findBy(mUsers, "_id", userId);
            case "orgFindMany":
                return mOrganizations;
            case "loginOrgMobile": {
                Object orgId = args.get("orgId");
                if (findBy(mOrganizations, "_id", orgId) == null) {
                    throw new GraphQLException("Organization not found");
                }
                return issueToken(userId, "organization", (String) orgId);
            }
            case "vehiclesFindAllAvailableByFleetId": {
                // Occupied vehicles are listed too: the app itself tells busy ones apart.
                Map<String, Object> fleet = findBy(mFleets, "_id", args.get("fleetId"));
                return fleet == null ? new ArrayList<Object>() : vehicles(fleet);
            }
            case "vehiclesFindOneById":
                return findVehicle(args.get("vehicleId"));
            case "chooseVehicle":
                return chooseVehicle(args.get("vehicleId"), args.get("driverId"));
            case "abandonVehicle": {
                Map<String, Object> vehicle = requireVehicle(args.get("vehicleId"));
                if (args.get("driverId") != null && args.get("driverId").equals(vehicle.get("driverId"))) {
                    vehicle.put("driverId", null);
                    vehicle.put("isOccupied", false);
                }
                return true;
            }
            case "availableRidesListForMobileDriver": {
                List<Map<String, Object>> offered = new ArrayList<>();
                for (Map<String, Object> ride : mRides) {
                    if (ride.get("driverId") == null && status(ride) == STATUS_OFFERED
                            && !((List<?>) ride.get("rejectedBy")).contains(userId)) {
                        offered.add(ride);
                    }
                }
                return offered;
            }
            case "activeRideForDriver":
                for (Map<String, Object> ride : mRides) {
                    if (userId.equals(ride.get("driverId")) && status(ride) >= STATUS_ACCEPTED
                            && status(ride) <= STATUS_LAST_IN_RIDE) {
                        return ride;
                    }
                }
                return null;
            case "updateTaskOnDriver":
                return updateTask(args.get("taskId"), args.get("status"), (String) args.get("cancelComment"), userId);
            case "rideFindById":
                return findBy(mRides, "_id", args.get("rideId"));
            case "userUpsertOne":
                return upsertUser(jsonArgument(args.get("selector")), jsonArgument(args.get("upsertObj")));
            case "updateDriverOnline":
                driver((String) args.get("userId")).put("isOnline", args.get("isOnline"));
                return true;
            case "updateDriverPushToken":
                driver((String) args.get("id")).put("pushToken", args.get("pushToken"));
                return true;
            case "updateNextDestinationData": {
                Map<String, Object> destination = new LinkedHashMap<>();
                destination.put("polyline", args.get("polyline"));
                destination.put("duration", args.get("duration"));
                mNextDestinations.put((String) args.get("rideId"), destination);
                return true;
            }
            case "updateDriverLocation":
                return updateLocation(args);
            case "logout":
                mTokens.remove(token);
                return true;
            default:
                throw new GraphQLException("Cannot query field \"" + field + "\"");
        }
    }

    private boolean chooseVehicle(Object vehicleId, Object driverId) {
        Map<String, Object> vehicle = requireVehicle(vehicleId);
        Object holder = vehicle.get("driverId");
        if (holder != null && !holder.equals(driverId)) {
            throw new GraphQLException("Vehicle is busy");
        }
        // A driver holds one vehicle: the one held before is given up.
        for (Map<String, Object> fleet : mFleets) {
            for (Map<String, Object> other : vehicles(fleet)) {
                if (other != vehicle && driverId != null && driverId.equals(other.get("driverId"))) {
                    other.put("driverId", null);
                    other.put("isOccupied", false);
                }
            }
        }
        vehicle.put("driverId", driverId);
        vehicle.put("isOccupied", true);
        return true;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> updateTask(Object taskId, Object statusValue, String comment, String userId) {
        Map<String, Object> ride = findBy(mRides, "_id", taskId);
        if (ride == null) {
            throw new GraphQLException("Ride not found");
        }
        if (!(statusValue instanceof Number)) {
            throw new GraphQLException("A status is required");
        }
        int status = ((Number) statusValue).intValue();
        if (status == STATUS_REJECTED) {
            // Only this driver turns the offer down; it stays offered to the others.
            ((List<Object>) ride.get("rejectedBy")).add(userId);
        } else if (status == STATUS_ACCEPTED) {
            if (ride.get("driverId") != null || status(ride) != STATUS_OFFERED) {
                throw new GraphQLException("Ride is no longer available");
            }
            ride.put("driverId", userId);
            ride.put("status", status);
        } else {
            if (!userId.equals(ride.get("driverId"))) {
                throw new GraphQLException("Ride is not assigned to this driver");
            }
            ride.put("status", status);
        }
        appendStatus(ride, status, comment);
        return ride;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> upsertUser(Object selector, Object upsertObj) {
        Object id = selector instanceof Map ? ((Map<?, ?>) selector).get("_id") : null;
        Map<String, Object> user = findBy(mUsers, "_id", id);
        if (user == null) {
            throw new GraphQLException("User not found");
        }
        if (upsertObj instanceof Map) {
            Map<String, Object> changes = new LinkedHashMap<>((Map<String, Object>) upsertObj);
            changes.remove("_id");
            merge(user, changes);
        }
        return Collections.singletonList(user);
    }

    private boolean updateLocation(Map<String, Object> args) {
        Map<String, Object> location = new LinkedHashMap<>();
        location.put("latitude", args.get("latitude"));
        location.put("longitude", args.get("longitude"));
        location.put("bearing", args.get("bearing"));
        location.put("speed", args.get("speed"));
        mLocations.put((String) args.get("vehicleId"), location);
        Map<String, Object> vehicle = findVehicle(args.get("vehicleId"));
        if (vehicle != null) {
            Map<String, Object> geometry = new LinkedHashMap<>();
            geometry.put("coordinates", list(args.get("longitude"), args.get("latitude")));
            vehicle.put("currentLocation", geometry);
            vehicle.put("bearing", args.get("bearing"));
            vehicle.put("speed", args.get("speed"));
        }
        return true;
    }

    // Dispatch and riders

    /**
     * Adds an offered ride (the seed's ride shape). A missing _id is generated, a missing status
     * is "offered" (4), and a missing rideInitialPolyline or expectedTimeTravel is computed from
     * the straight line between pick-up and drop-off.
     */
    @SuppressWarnings("unchecked")
    synchronized String offerRide(String rideJson) {
        Object parsed = toJava(new JsonParser().parse(rideJson));
        if (!(parsed instanceof Map)) {
            throw new IllegalArgumentException("A ride must be a JSON object");
        }
        return addRide((Map<String, Object>) parsed);
    }

    synchronized void cancelRideAsRider(String rideId, String comment) {
        Map<String, Object> ride = findBy(mRides, "_id", rideId);
        if (ride == null) {
            throw new IllegalArgumentException("Ride not found: " + rideId);
        }
        ride.put("status", STATUS_RIDER_CANCELLED);
        appendStatus(ride, STATUS_RIDER_CANCELLED, comment);
    }

    private String addRide(Map<String, Object> ride) {
        ride.remove("__typename");
        if (ride.get("_id") == null) {
            String id;
            do {
                id = "ride-" + mNextRideNumber++;
            } while (findBy(mRides, "_id", id) != null);
            ride.put("_id", id);
        }
        if (ride.get("status") == null) {
            ride.put("status", STATUS_OFFERED);
        }
        double[] from = lngLat(ride.get("pickUpLocation"));
        double[] to = lngLat(ride.get("dropOffLocation"));
        if (ride.get("rideInitialPolyline") == null && from != null && to != null) {
            ride.put("rideInitialPolyline", Polyline.encodeStraightRoute(from[1], from[0], to[1], to[0]));
        }
        if (ride.get("expectedTimeTravel") == null && from != null && to != null) {
            ride.put("expectedTimeTravel", Polyline.drivingSeconds(from[1], from[0], to[1], to[0]));
        }
        if (!ride.containsKey("driverId")) {
            ride.put("driverId", null);
        }
        if (ride.get("statusDetails") == null) {
            ride.put("statusDetails", new ArrayList<Object>());
        }
        ride.put("rejectedBy", new ArrayList<Object>());
        mRides.add(ride);
        return (String) ride.get("_id");
    }

    // Helpers

    private String userIdFor(String token) {
        Map<?, ?> entry = token == null ? null : (Map<?, ?>) mTokens.get(token);
        return entry == null ? null : (String) entry.get("userId");
    }

    private String issueToken(String userId, String kind, String orgId) {
        String token = newToken();
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("userId", userId);
        entry.put("kind", kind);
        entry.put("orgId", orgId);
        mTokens.put(token, entry);
        return token;
    }

    private String newToken() {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            token.append(Character.forDigit(mRandom.nextInt(16), 16));
        }
        return token.toString();
    }

    private Map<String, Object> driver(String userId) {
        @SuppressWarnings("unchecked")
        Map<String, Object> driver = (Map<String, Object>) mDrivers.get(userId);
        if (driver == null) {
            driver = new LinkedHashMap<>();
            mDrivers.put(userId, driver);
        }
        return driver;
    }

    private Map<String, Object> findVehicle(Object vehicleId) {
        for (Map<String, Object> fleet : mFleets) {
            Map<String, Object> vehicle = findBy(vehicles(fleet), "_id", vehicleId);
            if (vehicle != null) {
                return vehicle;
            }
        }
        return null;
    }

    private Map<String, Object> requireVehicle(Object vehicleId) {
        Map<String, Object> vehicle = findVehicle(vehicleId);
        if (vehicle == null) {
            throw new GraphQLException("Vehicle not found");
        }
        return vehicle;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> vehicles(Map<String, Object> fleet) {
        return (List<Map<String, Object>>) fleet.get("vehicles");
    }

    private static Map<String, Object> findBy(List<Map<String, Object>> items, String key, Object value) {
        if (value == null) {
            return null;
        }
        for (Map<String, Object> item : items) {
            if (value.equals(item.get(key))) {
                return item;
            }
        }
        return null;
    }

    private static int status(Map<String, Object> ride) {
        return ((Number) ride.get("status")).intValue();
    }

    @SuppressWarnings("unchecked")
    private static void appendStatus(Map<String, Object> ride, int status, String comment) {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("status", status);
        detail.put("comments", comment);
        detail.put("reason", null);
        ((List<Object>) ride.get("statusDetails")).add(detail);
    }

    /** [lng, lat] of a Location's geometry, or null. */
    private static double[] lngLat(Object location) {
        if (!(location instanceof Map)) {
            return null;
        }
        Object geometry = ((Map<?, ?>) location).get("geometry");
        if (!(geometry instanceof Map)) {
            return null;
        }
        Object coordinates = ((Map<?, ?>) geometry).get("coordinates");
        if (!(coordinates instanceof List) || ((List<?>) coordinates).size() < 2) {
            return null;
        }
        List<?> pair = (List<?>) coordinates;
        return new double[]{((Number) pair.get(0)).doubleValue(), ((Number) pair.get(1)).doubleValue()};
    }

    /** A JSON custom scalar arrives as a JSON string (Apollo writes it with toString()) or as an object. */
    private static Object jsonArgument(Object value) {
        if (value instanceof String) {
            try {
                return toJava(new JsonParser().parse((String) value));
            } catch (RuntimeException e) {
                throw new GraphQLException("Invalid JSON: " + value);
            }
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> target, Map<String, Object> changes) {
        for (Map.Entry<String, Object> change : changes.entrySet()) {
            Object old = target.get(change.getKey());
            if (old instanceof Map && change.getValue() instanceof Map) {
                merge((Map<String, Object>) old, (Map<String, Object>) change.getValue());
            } else {
                target.put(change.getKey(), change.getValue());
            }
        }
    }

    private static List<Object> list(Object first, Object second) {
        List<Object> list = new ArrayList<>();
        list.add(first);
        list.add(second);
        return list;
    }

    /**
     * Plain Java values for a JSON tree: LinkedHashMap, ArrayList, String, Boolean, null, and
     * Long for whole numbers (else Double), so the answers write 5 rather than 5.0.
     */
    static Object toJava(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                map.put(entry.getKey(), toJava(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) {
                list.add(toJava(item));
            }
            return list;
        }
        JsonPrimitive primitive = (JsonPrimitive) element;
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            double number = primitive.getAsDouble();
            if (number == Math.rint(number) && Math.abs(number) < 1e15) {
                return (long) number;
            }
            return number;
        }
        return primitive.getAsString();
    }
}

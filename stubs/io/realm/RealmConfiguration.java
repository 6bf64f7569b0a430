// Stand-in for Realm's RealmConfiguration: names the Realm file, which lies in the files folder of
// the context given to Realm.init. Realms opened with configurations of the same path share one
// in-memory store.
package io.realm;

import java.io.File;

public class RealmConfiguration {

    private static final String DEFAULT_NAME = "default.realm";

    private final String mPath;

    private RealmConfiguration(Builder builder) {
        mPath = new File(builder.mDirectory, builder.mName).getAbsolutePath();
    }

    String getPath() {
        return mPath;
    }

    public static class Builder {

        private final File mDirectory;
        private String mName = DEFAULT_NAME;

        public Builder() {
            mDirectory = Realm.applicationContext().getFilesDir();
        }

        public Builder name(String filename) {
            // Any name is taken, even null or empty, while Realm's builder throws
            // IllegalArgumentException for those.
            mName = filename;
            return this;
        }

        /**
         * The in-memory store has no schema versions, so it never needs a migration and there is
         * nothing to delete.
         */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}

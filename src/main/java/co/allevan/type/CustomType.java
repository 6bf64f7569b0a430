/*
 * Maps the GraphQL custom scalar names MongoID, JSON and ID to the Java classes Apollo uses for
 * their values: Object for the first two and String for ID.
 */
package co.allevan.type;

import com.apollographql.apollo.api.ScalarType;

public enum  CustomType implements ScalarType {
  /**
   * Values of this scalar are handed over as plain Object, so callers must cast or inspect them
   * themselves.
   */
  MONGOID {
    @Override
    public Class javaType() {
      return Object.class;
    }

    @Override
    public String typeName() {
      return "MongoID";
    }
  }
  ,
  JSON {
    @Override
    public Class javaType() {
      return Object.class;
    }

    @Override
    public String typeName() {
      return "JSON";
    }
  }
  ,
  ID {
    @Override
    public Class javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      return "ID";
    }
  }
  ;
}

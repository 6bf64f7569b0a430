/*
 * Moves a customer's name, country code and phone number between the plain model and its Realm
 * entity, in either direction. Each call creates a new object.
 */
package com.prisavan.data.mapper;

import com.prisavan.data.entity.CustomerModel;
import com.prisavan.data.entity.CustomerModelEntity;

public class CustomerModelMapper {

    /**
     * The argument must be non-null. All three fields are copied exactly as they are, so null
     * values stay null.
     */
    public static CustomerModelEntity mapToEntity(CustomerModel customerModel) {
        CustomerModelEntity customerModelEntity = new CustomerModelEntity();

        customerModelEntity.setName(customerModel.getName());
        customerModelEntity.setCountryCode(customerModel.getCountryCode());
        customerModelEntity.setPhoneNumber(customerModel.getPhoneNumber());
        return customerModelEntity;
    }

    /**
     * Reverse of mapToEntity. A null entity fails here, since this method does not check for it.
     */
    public static CustomerModel mapFromEntity(CustomerModelEntity customerModelEntity) {
        CustomerModel customerModel = new CustomerModel();

        customerModel.setName(customerModelEntity.getName());
        customerModel.setCountryCode(customerModelEntity.getCountryCode());
        customerModel.setPhoneNumber(customerModelEntity.getPhoneNumber());
        return customerModel;
    }


}

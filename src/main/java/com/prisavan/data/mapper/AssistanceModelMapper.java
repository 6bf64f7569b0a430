/*
 * Copies an assistance entry's category, type and instruction between the plain model and its
 * Realm entity, in either direction. Each call builds a new object and leaves its input unchanged.
 */
package com.prisavan.data.mapper;

import com.prisavan.data.entity.AssistanceModel;
import com.prisavan.data.entity.AssistanceModelEntity;

public class AssistanceModelMapper {

    /**
     * The argument must be non-null, because each field is read from it directly.
     */
    public static AssistanceModelEntity mapToEntity(AssistanceModel assistanceModel) {
        AssistanceModelEntity assistanceModelEntity = new AssistanceModelEntity();
        assistanceModelEntity.setCategory(assistanceModel.getCategory());
        assistanceModelEntity.setType(assistanceModel.getType());
        assistanceModelEntity.setInstruction(assistanceModel.getInstruction());
        return assistanceModelEntity;
    }


    /**
     * Reverse of mapToEntity, with the same three fields and the same requirement that the
     * argument is non-null.
     */
    public static AssistanceModel mapFromEntity(AssistanceModelEntity assistanceModelEntity) {
        AssistanceModel assistanceModel = new AssistanceModel();
        assistanceModel.setCategory(assistanceModelEntity.getCategory());
        assistanceModel.setType(assistanceModelEntity.getType());
        assistanceModel.setInstruction(assistanceModelEntity.getInstruction());
        return assistanceModel;

    }

}

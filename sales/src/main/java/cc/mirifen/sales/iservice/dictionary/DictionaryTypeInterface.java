/*
 * Declares create, update, single lookup and full listing of dictionary types, on top of the
 * inherited BaseInterface operations.
 */
package cc.mirifen.sales.iservice.dictionary;

import cc.mirifen.framework.core.baseclass.BaseInterface;
import cc.mirifen.sales.entity.dictionary.DictionaryTypeEntity;

import java.util.List;

public interface DictionaryTypeInterface extends BaseInterface<DictionaryTypeEntity, Integer> {

    /**
     * Takes a boxed id, so callers may pass null, unlike the update method that takes a primitive
     * int.
     */
    DictionaryTypeEntity saveDictionaryType(Integer id, String dictionaryTypeName, String remark);

    DictionaryTypeEntity updateDictionaryType(int dictionaryTypeId, String name, String remark);

    DictionaryTypeEntity getDictionaryType(int dictionaryTypeId);

    List<DictionaryTypeEntity> getDictionaryTypeList();
}

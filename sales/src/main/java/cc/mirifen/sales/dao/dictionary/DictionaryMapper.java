/*
 * MyBatis mapper for DictionaryEntity rows, adding three lookups within one dictionary type: by
 * key, all entries, or only valid ones.
 */
package cc.mirifen.sales.dao.dictionary;

import cc.mirifen.framework.core.baseclass.BaseDao;
import cc.mirifen.sales.entity.dictionary.DictionaryEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DictionaryMapper extends BaseDao<DictionaryEntity, Integer> {

    /**
     * Returns a list, so a key that matches several entries, or none, is not an error.
     */
    List<DictionaryEntity> getDictionary(@Param("dictionaryTypeId") int dictionaryTypeId, @Param("dictionaryKey") String dictionaryKey);

    List<DictionaryEntity> getValidDictionaryList(@Param("dictionaryTypeId") int dictionaryTypeId);

    List<DictionaryEntity> getDictionaryList(@Param("dictionaryTypeId") int dictionaryTypeId);
}

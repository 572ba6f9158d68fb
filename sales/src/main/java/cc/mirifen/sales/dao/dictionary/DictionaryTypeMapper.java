/*
 * MyBatis mapper for DictionaryTypeEntity rows with Integer keys, offering only the inherited
 * BaseDao operations.
 */
package cc.mirifen.sales.dao.dictionary;

import cc.mirifen.framework.core.baseclass.BaseDao;
import cc.mirifen.sales.entity.dictionary.DictionaryTypeEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DictionaryTypeMapper extends BaseDao<DictionaryTypeEntity, Integer> {
}

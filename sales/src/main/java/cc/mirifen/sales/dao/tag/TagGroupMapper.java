/*
 * MyBatis mapper for TagGroupEntity rows with Integer keys, offering only BaseDao operations.
 */
package cc.mirifen.sales.dao.tag;

import cc.mirifen.framework.core.baseclass.BaseDao;
import cc.mirifen.sales.entity.tag.TagGroupEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TagGroupMapper extends BaseDao<TagGroupEntity, Integer> {

}

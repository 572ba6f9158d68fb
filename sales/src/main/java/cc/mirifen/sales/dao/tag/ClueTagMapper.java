/*
 * MyBatis mapper for ClueTagEntity rows, adding a query with no parameters that lists the tags
 * that have keywords.
 */
package cc.mirifen.sales.dao.tag;

import cc.mirifen.framework.core.baseclass.BaseDao;
import cc.mirifen.sales.entity.tag.ClueTagEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ClueTagMapper extends BaseDao<ClueTagEntity, Integer> {

    List<ClueTagEntity> getTagListByHasKeyWord();
}

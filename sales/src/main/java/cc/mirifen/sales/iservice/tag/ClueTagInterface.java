/*
 * Adds one argument-free query returning a ClueTagEntity list to the inherited BaseInterface
 * operations.
 */
package cc.mirifen.sales.iservice.tag;

import cc.mirifen.framework.core.baseclass.BaseInterface;
import cc.mirifen.sales.entity.tag.ClueTagEntity;

import java.util.List;

/**
 * 标签
 */
public interface ClueTagInterface extends BaseInterface<ClueTagEntity, Integer> {

    List<ClueTagEntity> getTagListByHasKeyWord();

}

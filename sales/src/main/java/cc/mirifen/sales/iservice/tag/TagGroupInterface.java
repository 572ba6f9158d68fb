package cc.mirifen.sales.iservice.tag;

import cc.mirifen.framework.core.baseclass.BaseInterface;
import cc.mirifen.sales.entity.tag.TagGroupEntity;

/**
 * 标签
 */
public interface TagGroupInterface extends BaseInterface<TagGroupEntity, Integer> {
}

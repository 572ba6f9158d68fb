/*
 * Clue property service: adds to the Integer-keyed BaseInterface a single call that saves a tag
 * for a clue, given the clue id, the tag id, an operationId and a TagListVo.
 */
package cc.mirifen.sales.iservice.clue;

import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.framework.core.baseclass.BaseInterface;
import cc.mirifen.sales.dto.tag.TagListVo;
import cc.mirifen.sales.entity.clue.CluePropertyEntity;

public interface CluePropertyInterface extends BaseInterface<CluePropertyEntity, Integer> {

    /**
     * 保存标签
     *
     * @param clueId
     * @param tagId
     * @param operationId
     * @param tagListVo
     * @return
     */
    BaseJsonVo saveSignTag(Integer clueId, Integer tagId, String operationId, TagListVo tagListVo);
}

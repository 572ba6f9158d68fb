/*
 * Attaches tags to clues as property rows of the TAG type. saveSignTag loads the tag and its group
 * through the mappers and, for single-choice groups, scans the clue's existing tag properties for
 * a tag from the same group. A tag already attached is skipped; otherwise a new row is inserted
 * whose key is the tag id as text and whose value is the tag name.
 */
package cc.mirifen.sales.service.clue;

import cc.mirifen.framework.common.enums.common.StatusEnum;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.framework.core.baseclass.BaseService;
import cc.mirifen.sales.dao.clue.CluePropertyMapper;
import cc.mirifen.sales.dao.tag.ClueTagMapper;
import cc.mirifen.sales.dao.tag.TagGroupMapper;
import cc.mirifen.sales.dto.tag.TagListVo;
import cc.mirifen.sales.entity.clue.CluePropertyEntity;
import cc.mirifen.sales.entity.clue.CluePropertyTypeEnum;
import cc.mirifen.sales.entity.tag.ClueTagEntity;
import cc.mirifen.sales.entity.tag.TagCheckEnum;
import cc.mirifen.sales.entity.tag.TagGroupEntity;
import cc.mirifen.sales.iservice.clue.CluePropertyInterface;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service
public class CluePropertyService extends BaseService<CluePropertyEntity, Integer> implements CluePropertyInterface {
    @Resource
    private CluePropertyMapper cluePropertyMapper;

    @Resource
    private ClueTagMapper clueTagMapper;

    @Resource
    private TagGroupMapper tagGroupMapper;

    /**
     * Precondition: tagVo must hold at least one tag item, because the stored value and remark are
     * both taken from the name of its first item.
     */
    @Override
    public BaseJsonVo saveSignTag(Integer clueId, Integer tagId, String userId, TagListVo tagVo) {
        tagGroupMapper.getList(new TagGroupEntity());
        ClueTagEntity clueTagEntity = clueTagMapper.selectByPrimaryKey(tagId);
        TagGroupEntity tagGroupEntity = tagGroupMapper.selectByPrimaryKey(clueTagEntity.getTagGroupId());

        CluePropertyEntity query = new CluePropertyEntity();
        query.setClueId(clueId);
        query.setPropertyType(CluePropertyTypeEnum.TAG.getValue());

        // a single-choice group allows only one tag of that group per clue
        if (Objects.equals(tagGroupEntity.getCheckStatus(), Integer.valueOf(TagCheckEnum.ONLY_ONE.getValue()))) {
            // Each existing property key is parsed back to a tag id and looked up, one query per
            // attached tag. The same tag already attached also counts as a conflict here, so
            // re-adding a tag of a single-choice group returns an error instead of the success
            // below.
            List<CluePropertyEntity> tagList = getList(query, 0L);
            if (CollectionUtils.isNotEmpty(tagList)) {
                for (CluePropertyEntity tagItem : tagList) {
                    ClueTagEntity tagEntity = clueTagMapper.selectByPrimaryKey(Integer.valueOf(tagItem.getPropertyKey()));
                    if (Objects.equals(clueTagEntity.getTagGroupId(), tagEntity.getTagGroupId())) {
                        return BaseJsonVo.error("已存在单选标签" + tagEntity.getTagName());
                    }
                }
            }
        }

        // Adding the key narrows the query to this exact clue, property type and tag.
        query.setPropertyKey(tagId.toString());
        CluePropertyEntity cluePropertyEntity = getSingle(query, 0L);

        // Repeating a tag is reported as success, so calling this twice for a multi-choice group
        // leaves a single row.
        if (cluePropertyEntity != null) {
            logger.info("标签:{}已存在，不会重复打",clueTagEntity.getTagName());
            return BaseJsonVo.success("打标签成功");
        }

        cluePropertyEntity = new CluePropertyEntity();
        cluePropertyEntity.setClueId(clueId);
        cluePropertyEntity.setPropertyType(CluePropertyTypeEnum.TAG.getValue());
        cluePropertyEntity.setPropertyKey(tagId.toString());
        cluePropertyEntity.setStatus(StatusEnum.STATUS_OK.getValue());
        cluePropertyEntity.setPropertyValue(tagVo.getTagItemList().get(0).getTagName());
        cluePropertyEntity.setRemark(tagVo.getTagItemList().get(0).getTagName());
        cluePropertyEntity.setCreateTime(new Date());
        cluePropertyEntity.setCreateUserId(userId);
        insertSelective(cluePropertyEntity);
        return BaseJsonVo.success("");
    }
}

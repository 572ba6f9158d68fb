/*
 * Serves tag administration and dictionary lookups for clues. Tag groups and tags are read through
 * their service interfaces and assembled into a nested view in which each group carries its own
 * tags, with creator ids replaced by nicknames from the user service where one comes back. Saving
 * is routed by parent id: a value means a tag inside that group, none means the group itself. Both
 * paths reject a name already held by another record before inserting or updating. Client type,
 * class, channel and main-business options come from fixed dictionary types, turned into id/value
 * pairs by one shared helper.
 */
package cc.mirifen.sales.service.clue;

import cc.mirifen.framework.common.enums.sql.SqlLikeEnum;
import cc.mirifen.framework.common.utils.sql.SqlUtils;
import cc.mirifen.framework.common.utils.string.StringUtils;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.apiinvoke.baseService.UserInvoke;
import cc.mirifen.sales.dto.ItemVo;
import cc.mirifen.sales.dto.tag.TagDataQueryVo;
import cc.mirifen.sales.dto.tag.TagInfoDo;
import cc.mirifen.sales.dto.tag.TagListItem;
import cc.mirifen.sales.dto.tag.TagListVo;
import cc.mirifen.sales.dto.tag.TagTypeDo;
import cc.mirifen.sales.entity.dictionary.DictionaryEntity;
import cc.mirifen.sales.entity.tag.ClueTagEntity;
import cc.mirifen.sales.entity.tag.TagGroupEntity;
import cc.mirifen.sales.iservice.clue.ClueItemInterface;
import cc.mirifen.sales.iservice.dictionary.DictionaryInterface;
import cc.mirifen.sales.iservice.tag.ClueTagInterface;
import cc.mirifen.sales.iservice.tag.TagGroupInterface;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ClueItemService implements ClueItemInterface {
    @Autowired
    private DictionaryInterface dictionaryInterface;

    @Autowired
    private ClueTagInterface clueTagInterface;

    @Autowired
    UserInvoke userInvoke;

    @Autowired
    private TagGroupInterface tagGroupInterface;

    /**
     * Builds one view per tag group, ordered by group sort, each holding its tags ordered by tag
     * sort; a group with no matching tags still appears, with an empty item list.
     */
    @Override
    public BaseJsonVo<List<TagListVo>> getTagVoList(TagDataQueryVo tagDataQueryVo) {
        TagGroupEntity queryTagGroup = new TagGroupEntity();
        // A tag id narrows the group query to the group that owns that tag; an id that matches no
        // tag returns an empty list at once rather than falling back to all groups.
        if(tagDataQueryVo.getTagId()!=null){
            ClueTagEntity clueTagEntity = clueTagInterface.selectByPrimaryKey(tagDataQueryVo.getTagId());
            if (clueTagEntity == null) {
                return BaseJsonVo.success(new ArrayList<>());
            }
            queryTagGroup.setTagGroupId(clueTagEntity.getTagGroupId());
        }
        List<TagGroupEntity> groupEntityList = tagGroupInterface.getList(queryTagGroup, 0L);
        // Ordering is done in memory on the sort field after the query, so the result order does
        // not rest on the row order the query returns.
        groupEntityList.sort((g1, g2) -> g1.getSort().compareTo(g2.getSort()));

        List<TagListVo> tagGroupVoList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(groupEntityList)) {
            for (TagGroupEntity tagGroupEntity : groupEntityList) {
                TagListVo tagListVo = new TagListVo();
                // Same-named properties are copied first, then the fields whose names differ
                // between group entity and view are set by hand.
                org.springframework.beans.BeanUtils.copyProperties(tagGroupEntity, tagListVo);
                tagListVo.setTagTypeId(tagGroupEntity.getTagGroupId());
                tagListVo.setTagTypeName(tagGroupEntity.getTagGroupName());
                tagListVo.setMultipleCheck(tagGroupEntity.getCheckStatus());
                tagListVo.setStatus(tagGroupEntity.getStatus());

                if (StringUtils.isNotEmpty(tagGroupEntity.getCreateUserId())) {
                    // Each group with a creator costs one user-service call; when the nickname
                    // comes back empty the raw creator id is shown instead.
                    BaseJsonVo<String> createUserBase = userInvoke.getUserNickName(tagGroupEntity.getCreateUserId());
                    tagListVo.setCreateUserName(StringUtils.isNotEmpty(createUserBase.getValue()) ? createUserBase.getValue() : tagGroupEntity.getCreateUserId());
                }

                // A fresh query is built for every group from the request filters, so conditions
                // set for one group never carry over to the next.
                ClueTagEntity query = new ClueTagEntity();
                if (StringUtils.isEmpty(tagDataQueryVo.getTagName())) {
                    query.setTagName(null);
                } else {
                    // The name filter is wrapped for a LIKE match on both sides; an empty name
                    // sets no name condition at all.
                    query.setTagName(SqlUtils.sqlLike(tagDataQueryVo.getTagName(), SqlLikeEnum.sqlLike_All));
                }
                if (tagDataQueryVo.getTagId() != null) {
                    query.setTagId(tagDataQueryVo.getTagId());
                }
                if (tagDataQueryVo.getStatus() != null) {
                    query.setStatus(tagDataQueryVo.getStatus());
                }
                // A requested type id replaces the current group's id in the query. The filter
                // below keeps only tags of the current group, so with tagTypeId 5, say, every
                // group other than 5 ends up with an empty item list.
                if (tagDataQueryVo.getTagTypeId() != null){
                    query.setTagGroupId(tagDataQueryVo.getTagTypeId());
                }else{
                    query.setTagGroupId(tagGroupEntity.getTagGroupId());
                }

                List<ClueTagEntity> list = clueTagInterface.getList(query, 0L);
                list.sort((t1, t2) -> t1.getSort().compareTo(t2.getSort()));


                List<TagListItem> result = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(list)) {
                    // The group-id filter guards the item list against tags fetched for a
                    // different group through the type id above.
                    result = list
                            .stream()
                            .filter(t -> Objects.equals(t.getTagGroupId(), tagGroupEntity.getTagGroupId()))
                            .map(d -> {
                                TagListItem tagVo = new TagListItem();
                                org.springframework.beans.BeanUtils.copyProperties(d, tagVo);
                                if (StringUtils.isNotEmpty(d.getCreateUserId())) {
                                    // Same nickname fallback as for groups, costing one
                                    // user-service call per tag that has a creator.
                                    BaseJsonVo<String> createUserBase = userInvoke.getUserNickName(d.getCreateUserId());
                                    tagVo.setCreateUserName(StringUtils.isNotEmpty(createUserBase.getValue()) ? createUserBase.getValue() : d.getCreateUserId());
                                }
                                tagVo.setStatus(d.getStatus());
                                tagVo.setFollowStatus(d.getFollowStatus());
                                return tagVo;
                            }).collect(Collectors.toList());
                }

                tagListVo.setTagItemList(result);

                tagGroupVoList.add(tagListVo);
            }

            return BaseJsonVo.success(tagGroupVoList);
        } else {
            return BaseJsonVo.success(new ArrayList<>());
        }
    }

    /**
     * Saves a tag when a parent group id is given; without one the request is treated as a group
     * and handed to saveTagGroup.
     */
    @Override
    public BaseJsonVo saveTag(TagInfoDo tagInfoDo, String userId) {
        // Name uniqueness is checked across all tags, whatever their group, when a name is sent. A
        // clash is accepted only when it is the tag being edited.
        if (tagInfoDo.getParentId() != null) {
            ClueTagEntity query = new ClueTagEntity();
            query.setTagName(tagInfoDo.getName());
            ClueTagEntity clueTagEntity = StringUtils.isEmpty(tagInfoDo.getName()) ? null : clueTagInterface.getSingle(query, 0L);

            if (clueTagEntity != null) {
                // A clash on insert is always rejected. On edit, renaming tag 7 to a name held by
                // tag 9 fails because the ids differ, while saving tag 7 under its own name
                // passes.
                if (tagInfoDo.getId() == null) {
                    return BaseJsonVo.error("标签名称重复");
                } else {
                    if (!Objects.equals(tagInfoDo.getId(), clueTagEntity.getTagId())) {
                        return BaseJsonVo.error("标签名称重复");
                    }
                }
            }

            // An id of null or 0 means insert; any other id must point to an existing tag, and
            // only the fields the request fills in (non-empty name, non-null status, sort and
            // group) overwrite the stored values.
            if (tagInfoDo.getId() != null && tagInfoDo.getId() != 0) {
                clueTagEntity = clueTagInterface.selectByPrimaryKey(tagInfoDo.getId());
                if (clueTagEntity == null) {
                    return BaseJsonVo.error("标签不存在");
                }
                if (StringUtils.isNotEmpty(tagInfoDo.getName())) {
                    clueTagEntity.setTagName(tagInfoDo.getName());
                }
                if (tagInfoDo.getStatus() != null) {
                    clueTagEntity.setStatus(tagInfoDo.getStatus());
                }
                if (tagInfoDo.getSort() != null) {
                    clueTagEntity.setSort(tagInfoDo.getSort());
                }
                if (tagInfoDo.getParentId() != null) {
                    clueTagEntity.setTagGroupId(tagInfoDo.getParentId());
                }
                clueTagInterface.updateByPrimaryKeySelective(clueTagEntity);
            } else {
                // A new tag takes the caller as creator and the current time; name, group, status
                // and sort are stored as sent, nulls included.
                clueTagEntity = new ClueTagEntity();
                clueTagEntity.setCreateTime(new Date());
                clueTagEntity.setCreateUserId(userId);
                clueTagEntity.setTagName(tagInfoDo.getName());
                clueTagEntity.setTagGroupId(tagInfoDo.getParentId());
                clueTagEntity.setStatus(tagInfoDo.getStatus());
                clueTagEntity.setSort(tagInfoDo.getSort());
                clueTagInterface.insertSelective(clueTagEntity);
            }

            return BaseJsonVo.success("");
        } else {
            // Matching properties are copied, then id and name are mapped onto the group's
            // differently named fields, and check status and colour are set again explicitly.
            TagTypeDo tagTypeDo = new TagTypeDo();
            BeanUtils.copyProperties(tagInfoDo, tagTypeDo);
            tagTypeDo.setTagTypeId(tagInfoDo.getId());
            tagTypeDo.setTagTypeName(tagInfoDo.getName());
            tagTypeDo.setCheckStatus(tagInfoDo.getCheckStatus());
            tagTypeDo.setColor(tagInfoDo.getColor());
            return saveTagGroup(tagTypeDo, userId);
        }
    }

    /**
     * Inserts or updates a tag group. Group names sent must be unique; a clash passes only when it
     * is the group being edited.
     */
    @Override
    public BaseJsonVo saveTagGroup(TagTypeDo tagTypeDo, String userId) {
        // An empty name skips the uniqueness lookup, so a save without a name can never clash.
        TagGroupEntity query = new TagGroupEntity();
        query.setTagGroupName(tagTypeDo.getTagTypeName());
        TagGroupEntity tagGroupEntity = StringUtils.isEmpty(tagTypeDo.getTagTypeName()) ? null : tagGroupInterface.getSingle(query, 0L);

        if (tagGroupEntity != null) {
            if (tagTypeDo.getTagTypeId() == null) {
                return BaseJsonVo.error("标签类别重复");
            } else {
                // On edit a clash only passes when the group found by name is the group being
                // saved.
                if (!Objects.equals(tagTypeDo.getTagTypeId(), tagGroupEntity.getTagGroupId())) {
                    return BaseJsonVo.error("标签类别重复");
                }
            }
        }

        // A null or 0 id means insert; otherwise the group must exist, and only a non-empty name
        // or colour and non-null status, sort and check status overwrite the stored values.
        if (tagTypeDo.getTagTypeId() != null && tagTypeDo.getTagTypeId() != 0) {
            tagGroupEntity = tagGroupInterface.selectByPrimaryKey(tagTypeDo.getTagTypeId());
            if (tagGroupEntity == null) {
                return BaseJsonVo.error("标签类别不存在");
            }

            if (StringUtils.isNotEmpty(tagTypeDo.getTagTypeName())) {
                tagGroupEntity.setTagGroupName(tagTypeDo.getTagTypeName());
            }
            if(StringUtils.isNotEmpty(tagTypeDo.getColor())){
                tagGroupEntity.setColor(tagTypeDo.getColor());
            }
            if (tagTypeDo.getStatus() != null) {
                tagGroupEntity.setStatus(tagTypeDo.getStatus());
            }
            if (tagTypeDo.getSort() != null) {
                tagGroupEntity.setSort(tagTypeDo.getSort());
            }
            if (tagTypeDo.getCheckStatus() != null) {
                tagGroupEntity.setCheckStatus(tagTypeDo.getCheckStatus());
            }

            tagGroupInterface.updateByPrimaryKeySelective(tagGroupEntity);
        } else {
            // An inserted group gets the caller as creator and the current time; every other field
            // is stored exactly as sent, nulls included.
            tagGroupEntity = new TagGroupEntity();

            tagGroupEntity.setCreateTime(new Date());
            tagGroupEntity.setCreateUserId(userId);
            tagGroupEntity.setTagGroupName(tagTypeDo.getTagTypeName());
            tagGroupEntity.setSort(tagTypeDo.getSort());
            tagGroupEntity.setCheckStatus(tagTypeDo.getCheckStatus());
            tagGroupEntity.setStatus(tagTypeDo.getStatus());
            tagGroupEntity.setColor(tagTypeDo.getColor());

            tagGroupInterface.insertSelective(tagGroupEntity);
        }

        return BaseJsonVo.success("");
    }

    /**
     * Runs getTagVoList with only the tag id set and returns the first group view, or null when
     * the call fails or returns no groups; that view's item list is filtered by the same tag id.
     */
    @Override
    public TagListVo getTagVo(int tagId) {
        TagDataQueryVo tagDataQueryVo = new TagDataQueryVo();
        tagDataQueryVo.setTagId(tagId);
        BaseJsonVo<List<TagListVo>> baseJsonVo = getTagVoList(tagDataQueryVo);
        return baseJsonVo.isSuccess() ? (CollectionUtils.isNotEmpty(baseJsonVo.getValue()) ? baseJsonVo.getValue().get(0) : null) : null;
    }

    @Override
    public List<ItemVo> getClientTypeList() {
        // Each option list reads one fixed dictionary type through getItemVoList.
        return getItemVoList(259);
    }

    /**
     * Maps a free-text client type name to a dictionary id by keyword. "KA" is matched ignoring
     * case and is tested first, so a name holding both keywords picks the KA item; "ka chain", for
     * example, returns the first item whose value contains KA in any case. A name with neither
     * keyword, or no matching item, gives null.
     */
    @Override
    public Integer getClinetType(String name) {
        List<ItemVo> list = getClientTypeList();
        if (name.toUpperCase().contains("KA")) {
            return list.stream().filter(d -> d.getValue().toUpperCase().contains("KA")).map(d -> d.getItemId()).findFirst().orElse(null);
        } else if (name.contains("分销")) {
            return list.stream().filter(d -> d.getValue().contains("分销")).map(d -> d.getItemId()).findFirst().orElse(null);
        } else {
            return null;
        }
    }

    @Override
    public List<ItemVo> getClientClassList() {
        return getItemVoList(252);
    }

    /**
     * Exact, case-sensitive match on the dictionary name; the first matching item's id is
     * returned, or null when none matches.
     */
    @Override
    public Integer getClientClass(String name) {
        List<ItemVo> list = getClientClassList();
        return list.stream().filter(d -> Objects.equals(d.getValue(), name)).map(d -> d.getItemId()).findFirst().orElse(null);
    }

    @Override
    public List<ItemVo> getClientChannList() {
        return getItemVoList(263);
    }

    /**
     * Same exact-name lookup as getClientClass, run over the channel dictionary.
     */
    @Override
    public Integer getClientChannType(String name) {
        List<ItemVo> list = getClientChannList();
        return list.stream().filter(d -> Objects.equals(d.getValue(), name)).map(d -> d.getItemId()).findFirst().orElse(null);
    }
    
    @Override
    public List<ItemVo> getMainBusinessList() {
    	return getItemVoList(262);
    }

    /**
     * Converts the valid entries of one dictionary type into id/name pairs, keeping the order
     * returned; a null or empty result gives an empty list, never null.
     */
    private List<ItemVo> getItemVoList(Integer dictionaryTypeId) {
        List<DictionaryEntity> list = dictionaryInterface.getValidDictionaryList(dictionaryTypeId);
        List<ItemVo> result = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            result = list.stream().map(d -> {
                ItemVo itemVo = new ItemVo();
                itemVo.setItemId(d.getDictionaryId());
                itemVo.setValue(d.getDictionaryName());
                return itemVo;
            }).collect(Collectors.toList());
        }
        return result;
    }

    /**
     * Success is reported only when the update touched at least one row, so an unknown tag id
     * gives an error result.
     */
    @Override
    public BaseJsonVo saveClueKeyWord(ClueTagEntity clueTagEntity) {
        return clueTagInterface.updateByPrimaryKeySelective(clueTagEntity) > 0 ? BaseJsonVo.success("保存成功") : BaseJsonVo.error("保存失败");
    }

    @Override
    public List<ClueTagEntity> getTagListByHasKeyWord() {
        return clueTagInterface.getTagListByHasKeyWord();
    }

}

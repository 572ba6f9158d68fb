/*
 * Spring service for clue-to-distributor assignments. Most methods hand their arguments straight
 * to the mapper or to the remote distributor client. urgeDistributor finds a clue and its active
 * assignment, resolves the distributor remotely and sends a DingDing text. getClueList narrows the
 * query by the caller's business type before the pool service runs it. getClueTagVos combines
 * every tag group with the clue's stored tag properties to mark which tags are checked.
 */
package cc.mirifen.sales.service.clue;

import cc.mirifen.framework.common.enums.common.StatusEnum;
import cc.mirifen.framework.common.utils.string.StringUtils;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.framework.core.baseclass.BaseService;
import cc.mirifen.sales.apiinvoke.cms.DingDingInvoke;
import cc.mirifen.sales.apiinvoke.cms.DistributorInvoke;
import cc.mirifen.sales.dao.clue.ClueDistributorMapper;
import cc.mirifen.sales.dao.clue.ClueLogMapper;
import cc.mirifen.sales.dao.clue.CluePoolMapper;
import cc.mirifen.sales.dao.clue.CluePropertyMapper;
import cc.mirifen.sales.dao.dictionary.DictionaryMapper;
import cc.mirifen.sales.dto.clue.ClueDistributorQuery;
import cc.mirifen.sales.dto.tag.ClueTagItem;
import cc.mirifen.sales.dto.tag.ClueTagVo;
import cc.mirifen.sales.entity.AppEnum;
import cc.mirifen.sales.entity.clue.BusinessTypeEnum;
import cc.mirifen.sales.entity.clue.ClueDistributorEntity;
import cc.mirifen.sales.entity.clue.ClueDistributorVo;
import cc.mirifen.sales.entity.clue.CluePoolEntity;
import cc.mirifen.sales.entity.clue.CluePoolVo;
import cc.mirifen.sales.entity.clue.CluePropertyEntity;
import cc.mirifen.sales.entity.clue.CluePropertyTypeEnum;
import cc.mirifen.sales.entity.clue.FollowupStatusEnum;
import cc.mirifen.sales.entity.tag.ClueTagEntity;
import cc.mirifen.sales.entity.tag.TagGroupEntity;
import cc.mirifen.sales.iservice.clue.ClueDistributorInterface;
import cc.mirifen.sales.iservice.clue.CluePoolInterface;
import cc.mirifen.sales.iservice.tag.ClueTagInterface;
import cc.mirifen.sales.iservice.tag.TagGroupInterface;

import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class ClueDistributorService extends BaseService<ClueDistributorEntity,Integer> implements ClueDistributorInterface {
    @Resource
    private ClueDistributorMapper clueDistributorMapper;
    @Autowired
    DistributorInvoke distributorInvoke;
    @Resource
    private ClueLogMapper clueLogMapper;
    @Autowired
    private ClueTagInterface clueTagInterface;
    @Autowired
    private TagGroupInterface tagGroupInterface;
    @Resource
    private DictionaryMapper dictionaryMapper;
    @Resource
    private CluePropertyMapper cluePropertyMapper;
    @Autowired
    DingDingInvoke dingDingInvoke;
    @Resource
    CluePoolMapper cluePoolMapper;
    /**
     * Spring injects a lazy-resolving proxy here, so the pool service bean is looked up on first
     * use rather than when this service is constructed.
     */
    @Autowired
    @Lazy
    private CluePoolInterface cluePoolInterface;

    @Override
    public BaseJsonVo releaseClueDistributor(int clueId, int status, String userId) {
        // The mapper call's outcome is not inspected, so this method always returns a success
        // wrapper with an empty string.
        clueDistributorMapper.releaseClueDistributor(clueId, status, userId);
        return BaseJsonVo.success("");
    }

    @Override
    public List<ClueDistributorEntity> getClueDistributorEntityList(Integer followupStatus, Date start, Date end) {
        return clueDistributorMapper.getClueDistributorEntityList(followupStatus, start, end);
    }

    @Override
    public ClueDistributorEntity getClueDistributor(Integer followupStatus, Date date, Integer distributorId) {
        return clueDistributorMapper.getClueDistributor(followupStatus, date, distributorId);
    }

    @Override
    public List<Map<String, Object>> getLeastClueOfDistributor(Integer clientType, Date date) {
        return clueDistributorMapper.getLeastClueOfDistributor(clientType, date);
    }

    @Override
    public Map<String, Object> getDistriborOfClueNum(Date date, Integer distributorId) {
        return clueDistributorMapper.getDistriborOfClueNum(date, distributorId);
    }

    @Override
    public BaseJsonVo getDistributorList(Integer clientType) {
        // AppEnum.SALES is passed with clientType so the remote list is scoped to the sales
        // application as well as to the client type.
        return distributorInvoke.getDistributorList(AppEnum.SALES.getValue(),clientType);
    }

    @Override
    public BaseJsonVo<Map<String, Object>> urgeDistributor(Integer clueId, String reminder) {
        Map<String, Object> map = new HashMap<>();
        // clueId must refer to an existing clue, because the client name is read from this entity
        // on every path below without a null check.
        CluePoolEntity cluePoolEntity = cluePoolMapper.selectByPrimaryKey(clueId);
        // Only an assignment with STATUS_OK counts as current, so released assignments are ignored
        // when choosing whom to urge.
        ClueDistributorEntity query = new ClueDistributorEntity();
        query.setClueId(clueId);
        query.setStatus(StatusEnum.STATUS_OK.getValue());
        ClueDistributorEntity clueDistributorEntity = clueDistributorMapper.getSingle(query);
        // Every outcome is wrapped as success, so callers must read the map's status field: 0
        // means nothing was sent and 1 means the request went through.
        if (clueDistributorEntity == null) {
            map.put("name", cluePoolEntity.getClientName());
            map.put("status", 0);
            map.put("message", cluePoolEntity.getClientName()+"还未分配分销员");
            return BaseJsonVo.success(map);
        }
        // The default text combines the client name with the display name of the clue's follow-up
        // status. A non-empty reminder from the caller replaces it completely.
        String text = "您的客户:"+cluePoolEntity.getClientName()+"当前进度:"+ FollowupStatusEnum.getName(cluePoolEntity.getFollowUpStatus()) +",需要更新，请及时处理";
        if (StringUtils.isNotEmpty(reminder)) {
            text = reminder;
        }
        // The distributor's contact details live in the remote service, so the local assignment
        // only supplies the distributor id for this lookup.
        BaseJsonVo<Map<String, Object>> baseJsonVo = distributorInvoke.getDistributorById(clueDistributorEntity.getDistributorId());
        // A failed remote lookup is reported as status 0 and carries the remote error message,
        // instead of raising an error.
        if (!baseJsonVo.isSuccess()) {
            map.put("name", cluePoolEntity.getClientName());
            map.put("status", 0);
            map.put("message", baseJsonVo.getError_msg());
            return BaseJsonVo.success(map);
        }
        // When the distributor has no dingdingId, no message is sent, yet the code below still
        // reports status 1 with the "成功" message.
        if (baseJsonVo.getValue().get("dingdingId")!=null) {
            dingDingInvoke.sendTextMessage(baseJsonVo.getValue().get("dingdingId").toString(), text);
        }
        map.put("name", cluePoolEntity.getClientName());
        map.put("status", 1);
        map.put("message", "成功");
        return BaseJsonVo.success(map);
    }

    @Override
    public PageInfo<CluePoolVo> getClueList(ClueDistributorQuery clueDistributorQuery, String userId) {
        // Admins clear distributorId so that no distributor filter applies. A business type
        // matching none of the three branches leaves the query exactly as the caller sent it.
        if (Objects.equals(clueDistributorQuery.getBusinessType(), BusinessTypeEnum.admin.getValue())) {
            // 管理员看到的所有线索
            clueDistributorQuery.setDistributorId(null);
        } else if (Objects.equals(clueDistributorQuery.getBusinessType(), BusinessTypeEnum.sale_man.getValue())) {
            // 业务员看到自己CMS分销员的客户
            BaseJsonVo<Map<String, Object>> baseJsonVo = distributorInvoke.getDistributorByUserId(AppEnum.SALES.getValue(),userId);
            // A failed distributor lookup yields an empty page with total 0, so the caller sees no
            // clues instead of an error.
            if (!baseJsonVo.isSuccess()) {
                PageInfo<CluePoolVo> pg = new PageInfo<>();
                pg.setTotal(0L);
                pg.setList(new ArrayList<>());
                return pg;
            }
            // The distributor id arrives as a loosely typed map value and is parsed through its
            // string form. For example, a value of 37 becomes the filter distributorId 37.
            // clientType is then cleared so that only the distributor filter applies.
            clueDistributorQuery.setDistributorId(Integer.valueOf(baseJsonVo.getValue().get("distributorId").toString()));
            clueDistributorQuery.setClientType(null);
        } else if (Objects.equals(clueDistributorQuery.getBusinessType(), BusinessTypeEnum.team_leader.getValue())) {
            // 业务组长未指定身份类型时，使用自身分销员类型
            if (clueDistributorQuery.getClientType() == null) {
                // The remote lookup runs only when the team leader sent no clientType. An explicit
                // clientType is kept, and distributorId is never set in this branch.
                BaseJsonVo<Map<String, Object>> baseJsonVo = distributorInvoke.getDistributorByUserId(AppEnum.SALES.getValue(),userId);
                if (!baseJsonVo.isSuccess()) {
                    PageInfo<CluePoolVo> pg = new PageInfo<>();
                    pg.setTotal(0L);
                    pg.setList(new ArrayList<>());
                    return pg;
                }
                // Reading distributorType from the remote map scopes the leader's view to their
                // own distributor type.
                clueDistributorQuery.setClientType(Integer.valueOf(baseJsonVo.getValue().get("distributorType").toString()));
            }
        }
        return cluePoolInterface.getClientPoolList(clueDistributorQuery);
    }

    /**
     * 获取该线索的标签
     */
    private List<ClueTagVo> getClueTagVos(ClueDistributorVo item) {
        // The clue's active properties are loaded and then reduced to those of TAG type. The
        // property key of each such row holds a tag id in string form.
        CluePropertyEntity propertyQuery = new CluePropertyEntity();
        propertyQuery.setClueId(item.getClueId());
        propertyQuery.setStatus(StatusEnum.STATUS_OK.getValue());
        List<CluePropertyEntity> propertyEntityList = cluePropertyMapper.getList(propertyQuery);
        List<CluePropertyEntity> tagList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(propertyEntityList)) {
            tagList = propertyEntityList.stream().filter(p -> Objects.equals(p.getPropertyType(), CluePropertyTypeEnum.TAG.getValue())).collect(Collectors.toList());
        }

        List<ClueTagVo> clueTagVoList = new ArrayList<>();
        // Passing an empty example entity fetches every tag group. Each group becomes one
        // ClueTagVo holding all of that group's active tags.
        List<TagGroupEntity> tagGroupEntityList = tagGroupInterface.getList(new TagGroupEntity());
        if (CollectionUtils.isNotEmpty(tagGroupEntityList)) {
            for (TagGroupEntity tagGroupEntity : tagGroupEntityList) {
                ClueTagVo clueTagVo = new ClueTagVo();
                clueTagVo.setTagTypeName(tagGroupEntity.getTagGroupName());
                clueTagVo.setMultipleCheck(tagGroupEntity.getCheckStatus());
                clueTagVo.setColor(tagGroupEntity.getColor());
                List<ClueTagItem> tagItemList = new ArrayList<>();
                ClueTagEntity queryTag = new ClueTagEntity();
                queryTag.setTagGroupId(tagGroupEntity.getTagGroupId());
                queryTag.setStatus(StatusEnum.STATUS_OK.getValue());
                List<ClueTagEntity> tagEntityList = clueTagInterface.getList(queryTag, 0L);
                for (ClueTagEntity clueTagEntity : tagEntityList) {
                    ClueTagItem clueTagItem = new ClueTagItem();
                    // The tag's fields are copied onto the item first, so the check flag set below
                    // is the only value that differs from the stored tag.
                    BeanUtils.copyProperties(clueTagEntity, clueTagItem);
                    // The tag id is compared as a string against property keys. For example, tag
                    // id 12 is marked checked when some TAG property has the key "12"; otherwise
                    // the check flag keeps whatever value the copied item holds.
                    if (tagList != null && tagList.stream().anyMatch(t -> Objects.equals(t.getPropertyKey(), clueTagEntity.getTagId().toString()))) {
                        clueTagItem.setCheck(1);
                        logger.info("客户:{}标签:{}已选中", item.getClientName(), clueTagEntity.getTagName());
                    }
                    tagItemList.add(clueTagItem);
                }

                clueTagVo.setTagItemList(tagItemList);
                clueTagVoList.add(clueTagVo);
            }
        }
        // When no tag groups exist, the list is empty. A group whose tag query returns an empty
        // list still appears, with an empty item list.
        return clueTagVoList;
    }

}

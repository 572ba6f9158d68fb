/*
 * Manages sales clues from listing through assignment and status changes. Read paths normalize
 * query filters, page the clue query with PageHelper and enrich each row with dictionary names,
 * properties, tags, follow-up steps and user nicknames; getCluePool extends one such row into a
 * detail view. Most write paths change the clue row, its clue–distributor rows and a clue log
 * entry together. The transactional distributeClue is the one place that creates or reactivates an
 * assignment, whether the caller is manual, creation, import or the automatic run. Callers reach
 * distributeClue, deleteClue and flagClueInvalid through the Spring proxy so that their
 * @Transactional applies.
 */
package cc.mirifen.sales.service.clue;

import cc.mirifen.framework.common.enums.common.StatusEnum;
import cc.mirifen.framework.common.enums.sql.SqlLikeEnum;
import cc.mirifen.framework.common.utils.date.DateUtils;
import cc.mirifen.framework.common.utils.json.JsonUtils;
import cc.mirifen.framework.common.utils.object.ObjectConvert;
import cc.mirifen.framework.common.utils.page.PageForm;
import cc.mirifen.framework.common.utils.sql.SqlUtils;
import cc.mirifen.framework.common.utils.string.StringUtils;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.framework.core.baseclass.BaseService;
import cc.mirifen.framework.core.database.util.SpringContextUtil;
import cc.mirifen.sales.apiinvoke.baseService.UserInvoke;
import cc.mirifen.sales.apiinvoke.bi.BIChatInvoke;
import cc.mirifen.sales.apiinvoke.cms.CustomerInvoke;
import cc.mirifen.sales.apiinvoke.cms.DistributorInvoke;
import cc.mirifen.sales.apiinvoke.tools.DataImportInvoke;
import cc.mirifen.sales.common.OssService;
import cc.mirifen.sales.dao.clue.ClueContactMapper;
import cc.mirifen.sales.dao.clue.ClueDistributorMapper;
import cc.mirifen.sales.dao.clue.ClueLogMapper;
import cc.mirifen.sales.dao.clue.CluePoolMapper;
import cc.mirifen.sales.dao.clue.CluePropertyMapper;
import cc.mirifen.sales.dao.clue.VisitRecordMapper;
import cc.mirifen.sales.dao.contract.ContractMapper;
import cc.mirifen.sales.dto.ItemVo;
import cc.mirifen.sales.dto.clue.ClueContactDo;
import cc.mirifen.sales.dto.clue.ClueDistributorQuery;
import cc.mirifen.sales.dto.clue.ClueManager;
import cc.mirifen.sales.dto.clue.CluePoolDo;
import cc.mirifen.sales.dto.clue.CluePoolQuery;
import cc.mirifen.sales.dto.tag.ClueTagItem;
import cc.mirifen.sales.dto.tag.ClueTagVo;
import cc.mirifen.sales.entity.AppEnum;
import cc.mirifen.sales.entity.clue.ClientTypeEnum;
import cc.mirifen.sales.entity.clue.ClueContactEntity;
import cc.mirifen.sales.entity.clue.ClueContactVo;
import cc.mirifen.sales.entity.clue.ClueDistributorEntity;
import cc.mirifen.sales.entity.clue.ClueLogClassEnum;
import cc.mirifen.sales.entity.clue.ClueLogEntity;
import cc.mirifen.sales.entity.clue.ClueOperateLogVo;
import cc.mirifen.sales.entity.clue.CluePoolEntity;
import cc.mirifen.sales.entity.clue.CluePoolVo;
import cc.mirifen.sales.entity.clue.CluePropertyEntity;
import cc.mirifen.sales.entity.clue.CluePropertyTypeEnum;
import cc.mirifen.sales.entity.clue.ClueStatusEnum;
import cc.mirifen.sales.entity.clue.ClueTrackRecord;
import cc.mirifen.sales.entity.clue.CommunicateWillingEnum;
import cc.mirifen.sales.entity.clue.ContactTypeEnum;
import cc.mirifen.sales.entity.clue.FollowupStatusEnum;
import cc.mirifen.sales.entity.clue.SalesCooperationEnum;
import cc.mirifen.sales.entity.clue.VisitRecordEntity;
import cc.mirifen.sales.entity.clue.VisitRecordVo;
import cc.mirifen.sales.entity.contract.ContractEntity;
import cc.mirifen.sales.entity.tag.ClueTagEntity;
import cc.mirifen.sales.entity.tag.TagGroupEntity;
import cc.mirifen.sales.entity.tag.TagInfo;
import cc.mirifen.sales.iservice.clue.ClueItemInterface;
import cc.mirifen.sales.iservice.clue.CluePoolInterface;
import cc.mirifen.sales.iservice.clue.CluePropertyInterface;
import cc.mirifen.sales.iservice.dictionary.DictionaryInterface;
import cc.mirifen.sales.iservice.tag.ClueTagInterface;
import cc.mirifen.sales.iservice.tag.TagGroupInterface;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.aop.framework.AopContext;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.util.Pair;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Manages the clue pool: listing, assignment to distributors, follow-up status, invalid flags, and
 * imports. Refusals are reported inside the result map rather than as errors.
 */
@Service
public class CluePoolService extends BaseService<CluePoolEntity, Integer> implements CluePoolInterface {

    /**
     * Mapper for the clue rows. Both selective and full-row updates are used, and the choice
     * matters wherever lastContactUserid must be cleared to null.
     */
    @Resource
    private CluePoolMapper cluePoolMapper;
    /**
     * Per-clue property rows (channel type, main business, contact, tag), told apart by
     * propertyType. The list views read them for every row, and savePropertyList rebuilds the
     * channel and main business ones.
     */
    @Resource
    private CluePropertyMapper cluePropertyMapper;
    /**
     * Clue log rows. Those with logClass BUSS_TRACK and a statusTo drive the follow-up step list
     * in setTrackRecord. Every class of log appears in the detail view's log list.
     */
    @Resource
    private ClueLogMapper clueLogMapper;

    /**
     * Remote nickname lookup. Callers show the nickname when one comes back and the raw user id
     * otherwise.
     */
    @Autowired
    UserInvoke userInvoke;
    /**
     * Remote source of distributors. Its results are maps read by keys such as id, name, type,
     * distributorId, distributorName, limitNum, qyWeixinUserid and userId, so the keys used here
     * must match what the service returns.
     */
    @Autowired
    DistributorInvoke distributorInvoke;
    @Autowired
    private DictionaryInterface dictionaryInterface;
    /**
     * Supplies dictionary lists (channel, class, type, main business) whose itemId and value pairs
     * turn stored ids into display names and import names into ids.
     */
    @Autowired
    private ClueItemInterface clueItemInterface;
    @Autowired
    private TagGroupInterface tagGroupInterface;
    @Autowired
    private ClueTagInterface clueTagInterface;
    /**
     * Clue–distributor rows. distributeClue reuses the row for a clue and distributor pair when
     * one exists and inserts one otherwise. A row with status STATUS_OK marks the distributor
     * currently holding the clue.
     */
    @Autowired
    private ClueDistributorMapper clueDistributorMapper;
    /**
     * Defaults to 2 when clue.invalidNum is not configured.
     */
    @Value("${clue.invalidNum:2}")
    private Integer invalidNum;
    /**
     * Used only by batchDeleteByImportId to delete an import's data on the import tool's side
     * before the local rows.
     */
    @Autowired
    private DataImportInvoke dataImportInvoke;
    /**
     * Read to require a contract before ARCHIVE and to list contract files in the detail view.
     */
    @Resource
    private ContractMapper contractMapper;
    /**
     * Resolves an openId to a customer map whose customerId is stored on the clue by
     * saveCluePoolCustomerInfo.
     */
    @Autowired
    private CustomerInvoke customerInvoke;
    /**
     * Turns a stored contract file path into the file reference returned in the detail view.
     */
    @Autowired
    private OssService ossService;
    @Autowired
    private CluePropertyInterface cluePropertyInterface;
    /**
     * Remote calls for chat-based tagging in signTag and for a customer's last order in
     * setClueActiveLevel.
     */
    @Autowired
    BIChatInvoke biChatInvoke;
    /**
     * Contacts are read by getCluePool and written by both saveContactInfo methods.
     */
    @Resource
    private ClueContactMapper clueContactMapper;
    /**
     * Visit records are read only by getCluePool, for the last contact time and the visit list.
     */
    @Resource
    private VisitRecordMapper visitRecordMapper;

    /**
     * Returns one page of clue views. Filters are normalized, shared lookup lists are loaded once,
     * then PageHelper pages the mapper query and each row is enriched. Every row adds a property
     * query, a log query and up to two nickname calls, so the cost grows with page size.
     * getCluePool calls this with a page size of one and a clueId.
     */
    @Override
    public PageInfo<CluePoolVo> getClientPoolList(ClueDistributorQuery cluePoolQuery) {
        // Empty filters become null so the mapper skips them, and text filters are wrapped for a
        // contains-match.
        if (StringUtils.isEmpty(cluePoolQuery.getClientName())) {
            cluePoolQuery.setClientName(null);
        } else {
            cluePoolQuery.setClientName(SqlUtils.sqlLike(cluePoolQuery.getClientName(), SqlLikeEnum.sqlLike_All));
        }
        if (StringUtils.isEmpty(cluePoolQuery.getContactInfor())) {
            cluePoolQuery.setContactInfor(null);
        } else {
            cluePoolQuery.setContactInfor(SqlUtils.sqlLike(cluePoolQuery.getContactInfor(), SqlLikeEnum.sqlLike_All));
        }
        if (StringUtils.isEmpty(cluePoolQuery.getContactPerson())) {
            cluePoolQuery.setContactPerson(null);
        } else {
            cluePoolQuery.setContactPerson(SqlUtils.sqlLike(cluePoolQuery.getContactPerson(), SqlLikeEnum.sqlLike_All));
        }
        if (StringUtils.isEmpty(cluePoolQuery.getStart())) {
            cluePoolQuery.setStart(null);
        }
        if (StringUtils.isEmpty(cluePoolQuery.getEnd())) {
            cluePoolQuery.setEnd(null);
        }
        // A single-clue lookup ignores the status filter.
        if (cluePoolQuery.getClueId() != null) {
            cluePoolQuery.setStatus(null);
        }
        // -1 means "any mobile status".
        if(Objects.equals(cluePoolQuery.getMobileStatus(),-1)){
            cluePoolQuery.setMobileStatus(null);
        }

        // These lookups run before startPage so that PageHelper does not attach the page limit to
        // them.
        List<ItemVo> channelClassList = clueItemInterface.getClientChannList();
        List<ItemVo> clientClassList = clueItemInterface.getClientClassList();
        List<ItemVo> clientTypeList = clueItemInterface.getClientTypeList();

        // Loaded once per call and used only to turn lastContactUserid into a display name for
        // clues that cannot be distributed.
        BaseJsonVo<List<Map<String, Object>>> distributorListBaseVo = distributorInvoke.getDistributorList(AppEnum.SALES.getValue(), -1);
        // Tag groups and active tags are loaded once here and passed to getClueTagVos for every
        // row. Each row therefore shows the same full tag catalogue, with its own tags checked.
        List<TagGroupEntity> tagGroupEntityList = tagGroupInterface.getList(new TagGroupEntity());

        ClueTagEntity queryTag = new ClueTagEntity();
        queryTag.setStatus(StatusEnum.STATUS_OK.getValue());
        List<ClueTagEntity> tagEntityList = clueTagInterface.getList(queryTag);


        logger.info("查询参数:{}", cluePoolQuery.toString());
        // PageHelper pages only the first query issued on this thread after startPage. That is why
        // the lookups above are made beforehand, and why the mapper call must follow directly.
        Page<CluePoolEntity> page = PageHelper.startPage(cluePoolQuery.getCurrentPage(), cluePoolQuery.getPageSize(),
                resolveOrderBy(cluePoolQuery.getOrderBy()));
        List<CluePoolEntity> list = cluePoolMapper.getCluePoolEntityList(cluePoolQuery);
        List<CluePoolVo> cluePoolVoList = new ArrayList<>();
        // An empty page leaves cluePoolVoList empty, but the totals are still taken from page
        // below.
        if (CollectionUtils.isNotEmpty(list)) {
            cluePoolVoList = list.stream().map(item -> {
                CluePoolVo cluePoolVo = new CluePoolVo();
                // copyProperties copies the same-named properties, so the view starts with the
                // entity's raw values. The steps below only add names or override fields.
                BeanUtils.copyProperties(item, cluePoolVo);
                if (item.getCommunicateWilling() != null) {
                    cluePoolVo.setCommunicateWillingName(CommunicateWillingEnum.getName(item.getCommunicateWilling()));
                }
                if (item.getSalesCooperation() != null) {
                    cluePoolVo.setSalesCooperationName(SalesCooperationEnum.getName(item.getSalesCooperation()));
                }
                if (item.getFollowUpStatus() != null) {
                    cluePoolVo.setFollowUpStatusName(FollowupStatusEnum.getName(item.getFollowUpStatus()));
                }

                // Computed from the trimmed stored contact before any contact property replaces it
                // further down. The stored mobileStatus is not read. Objects.toString turns a null
                // contact into "", which fails the check. For example, "13812345678" gets the
                // mobile label and "+8613812345678" does not.
                cluePoolVo.setMobileStatusDesc(checkMobile(Objects.toString(item.getContactInfor(), "").trim())?"手机号":"非手机号");
                // canDistribute is display data for the caller. distributeClue makes its own
                // checks and does not read it.
                if (Objects.equals(item.getStatus(), ClueStatusEnum.DEL.getValue())) {
                    //已经删除
                    cluePoolVo.setCanDistribute(false);
                } else {
                    //未开始跟进时才能够分配
                    cluePoolVo.setCanDistribute(item.getFollowUpStatus() == null || Objects.equals(item.getFollowUpStatus(), FollowupStatusEnum.WAIT_HANDLE.getValue()));
                    // A distributor name is resolved only for clues that cannot be distributed. An
                    // unknown id gives "".
                    if (!cluePoolVo.isCanDistribute()) {
                        List<Map<String, Object>> tempList = distributorListBaseVo.getValue().stream().filter(d -> Objects.equals(item.getLastContactUserid(), Integer.valueOf(d.get("id").toString()))).collect(Collectors.toList());
                        cluePoolVo.setLastContactName(CollectionUtils.isNotEmpty(tempList) ? tempList.get(0).get("name").toString() : "");
                    }
                }

                //未删除且已进入跟进阶段的客户，提示及时跟进
                if (!Objects.equals(item.getStatus(), StatusEnum.STATUS_FAIL.getValue())
                        && item.getFollowUpStatus() != null && item.getFollowUpStatus() >= FollowupStatusEnum.UNADD_WECOM.getValue()) {
                    cluePoolVo.setReminder("您的客户:" + (item.getClientName()) + "当前进度:" + FollowupStatusEnum.getName(item.getFollowUpStatus()) + ",请及时跟进");
                }

                CluePropertyEntity propertyQuery = new CluePropertyEntity();
                propertyQuery.setClueId(item.getClueId());
                propertyQuery.setStatus(StatusEnum.STATUS_OK.getValue());
                // Only STATUS_OK properties are read. This one query per row feeds the channel,
                // main business, contact and tag sections that follow.
                List<CluePropertyEntity> propertyEntityList = cluePropertyMapper.getList(propertyQuery);
                logger.info("客户:{}属性列表:{}", item.getClientName(), propertyEntityList.toString());
                List<CluePropertyEntity> channelList = propertyEntityList.stream().filter(p -> Objects.equals(CluePropertyTypeEnum.CHANNELTYPE.getValue(), p.getPropertyType())).collect(Collectors.toList());
                if (CollectionUtils.isNotEmpty(channelList)) {
                    // Keys and values are joined with "/" in the order the properties come back.
                    // For example, keys 3 and 7 with names A and B give channelType "3/7" and
                    // channelTypeName "A/B".
                    cluePoolVo.setChannelType(channelList.stream().map(CluePropertyEntity::getPropertyKey).collect(Collectors.joining("/")));
                    cluePoolVo.setChannelTypeName(channelList.stream().map(CluePropertyEntity::getPropertyValue).collect(Collectors.joining("/")));
                }
                List<CluePropertyEntity> mainBusniessList = propertyEntityList.stream().filter(p -> Objects.equals(CluePropertyTypeEnum.MAINBUSINESS.getValue(), p.getPropertyType())).collect(Collectors.toList());
                if (CollectionUtils.isNotEmpty(mainBusniessList)) {
                    cluePoolVo.setMainBusiness(mainBusniessList.stream().map(CluePropertyEntity::getPropertyKey).collect(Collectors.joining("/")));
                    cluePoolVo.setMainBusinessName(mainBusniessList.stream().map(CluePropertyEntity::getPropertyValue).collect(Collectors.joining("/")));
                }

                List<CluePropertyEntity> contactInfoList = propertyEntityList.stream().filter(p -> Objects.equals(CluePropertyTypeEnum.CONTACTINFOR.getValue(), p.getPropertyType())).collect(Collectors.toList());
                // Contact properties, when present, replace the stored contact value in the view.
                if (CollectionUtils.isNotEmpty(contactInfoList)) {
                    // Several contact properties are joined the same way, so two keys "a" and "b"
                    // show as "a/b" in place of the stored contact.
                    cluePoolVo.setContactInfor(contactInfoList.stream().map(CluePropertyEntity::getPropertyKey).collect(Collectors.joining("/")));
                }

                // Gets the shared catalogue plus this row's properties. getClueTagVos decides
                // which tags are checked.
                List<ClueTagVo> clueTagVoList = getClueTagVos(tagEntityList, tagGroupEntityList, propertyEntityList, item);
                cluePoolVo.setTagList(clueTagVoList);

                // Adds one BUSS_TRACK log query per row, plus a nickname call for each step marked
                // done.
                setTrackRecord(item, cluePoolVo);

                cluePoolVo.setStatusName(ClueStatusEnum.getName(item.getStatus()));

                if (item.getClientType() != null) {
                    // The enum name set here is kept only when clientTypeList is empty. Otherwise
                    // the dictionary value replaces it on the next lines.
                    cluePoolVo.setClientTypeName(ClientTypeEnum.getName(item.getClientType()));
                    // The dictionary name replaces the enum name whenever the dictionary list is
                    // available. A type with no entry shows "".
                    if (CollectionUtils.isNotEmpty(clientTypeList)) {
                        Optional<ItemVo> optional = clientTypeList.stream().filter(d -> Objects.equals(item.getClientType(), d.getItemId())).findFirst();
                        cluePoolVo.setClientTypeName(optional.isPresent() ? optional.get().getValue() : "");
                    }
                }
                // Class names come only from the dictionary. A class id missing from it shows "",
                // and a null class leaves the name unset.
                if (CollectionUtils.isNotEmpty(clientClassList)) {
                    if (item.getClientClass() != null) {
                        Optional<ItemVo> optional = clientClassList.stream().filter(d -> Objects.equals(item.getClientClass(), d.getItemId())).findFirst();
                        cluePoolVo.setClientClassName(optional.isPresent() ? optional.get().getValue() : "");
                    }
                }

                if (CollectionUtils.isNotEmpty(channelClassList)) {
                    List<CluePropertyEntity> clientChannelClassList = propertyEntityList.stream().filter(p -> Objects.equals(CluePropertyTypeEnum.CHANNELTYPE.getValue(), p.getPropertyType())).collect(Collectors.toList());
                    if (CollectionUtils.isNotEmpty(clientChannelClassList)) {
                        cluePoolVo.setChannelType(clientChannelClassList.stream().map(CluePropertyEntity::getPropertyKey).collect(Collectors.joining("/")));
                        cluePoolVo.setChannelTypeName(clientChannelClassList.stream().map(CluePropertyEntity::getPropertyValue).collect(Collectors.joining("/")));
                    }
                }

                // A blank user id skips the remote call and leaves the name unset. The update-user
                // name below follows the same rule.
                if (StringUtils.isNotEmpty(item.getCreateUserId())) {
                    BaseJsonVo<String> createUserBase = userInvoke.getUserNickName(item.getCreateUserId());
                    // Falls back to the raw user id when no nickname comes back.
                    cluePoolVo.setCreateUserName(StringUtils.isNotEmpty(createUserBase.getValue()) ? createUserBase.getValue() : item.getCreateUserId());
                }
                if (StringUtils.isNotEmpty(item.getUpdateUserId())) {
                    BaseJsonVo<String> updateUserBase = userInvoke.getUserNickName(item.getUpdateUserId());
                    cluePoolVo.setUpdateUserName(StringUtils.isNotEmpty(updateUserBase.getValue()) ? updateUserBase.getValue() : item.getUpdateUserId());
                }
                return cluePoolVo;
            }).collect(Collectors.toList());
        }
        // toPageInfo keeps the totals and page numbers of the mapper query. Putting the view list
        // in its place returns the enriched items with those totals.
        PageInfo pg = page.toPageInfo();
        pg.setList(cluePoolVoList);
        return pg;
    }

    /**
     * Accepts exactly 11 digits, starting with 1 followed by a digit from 3 to 9. matches() needs
     * the whole string to match. For example, "15900001111" passes and "12900001111" fails.
     * Callers trim the value first.
     */
    private boolean checkMobile(String contactInfor) {
        return contactInfor.matches("^1[3-9][0-9]\\d{8}$");
    }

    /**
     * PageHelper appends this string to the SQL as-is, so only plain column lists with an optional
     * ASC/DESC per column are let through. For example, "CREATE_TIME desc, CLUE_ID" passes.
     * Anything with parentheses, quotes, semicolons or other symbols falls back to " CLUE_ID DESC
     * ".
     */
    private String resolveOrderBy(String orderBy) {
        if (StringUtils.isNotEmpty(orderBy) && orderBy.matches(
                "^\\s*[A-Za-z_][A-Za-z0-9_.]*(\\s+(?i:ASC|DESC))?(\\s*,\\s*[A-Za-z_][A-Za-z0-9_.]*(\\s+(?i:ASC|DESC))?)*\\s*$")) {
            return orderBy;
        }
        return " CLUE_ID DESC ";
    }

    /**
     * Builds the follow-up step list for one clue: one ClueTrackRecord per FollowupStatusEnum
     * entry, in the enum list's order, marked from the clue's BUSS_TRACK logs. Example: logs reach
     * UNADD_WECOM and a later step, but the current status is UNADD_WECOM. Then only UNADD_WECOM
     * is marked done, and it is urgeable if the clue is EFFECTIVE.
     */
    private void setTrackRecord(CluePoolEntity item, CluePoolVo cluePoolVo) {
        boolean hasTrack = false;
        ClueLogEntity clueLogQuery = new ClueLogEntity();
        clueLogQuery.setClueId(item.getClueId());
        clueLogQuery.setLogClass(ClueLogClassEnum.BUSS_TRACK.getValue());
        // Only BUSS_TRACK logs are read. Release, delete and other BASE_INFO_EDIT entries never
        // mark a step.
        List<ClueLogEntity> clueTrackList = clueLogMapper.getClueLogEntityList(clueLogQuery);
        if (CollectionUtils.isNotEmpty(clueTrackList)) {
            List<ClueTrackRecord> clueFollowList = FollowupStatusEnum.getList().stream().map(t -> {
                ClueTrackRecord clueTrackRecord = new ClueTrackRecord();
                clueTrackRecord.setDesc(t.getName());
                clueTrackRecord.setUrgeable(false);
                // findFirst takes the first log, in mapper order, whose statusTo is this step.
                // When a step was reached more than once, the user and time shown come from that
                // row.
                Optional<ClueLogEntity> logEntityOptional = clueTrackList.stream().filter(l -> Objects.equals(l.getStatusTo(), t.getValue())).findFirst();
                if (logEntityOptional.isPresent()) {
                    // A step counts as done only when a BUSS_TRACK log reached it and the clue's
                    // current status is at or beyond it. Logs for steps later rolled back stay
                    // unmarked.
                    if (item.getFollowUpStatus() >= t.getValue()) {
                        BaseJsonVo<String> createUserBase = userInvoke.getUserNickName(logEntityOptional.get().getCreateUserId());
                        clueTrackRecord.setCreateUserName(StringUtils.isNotEmpty(createUserBase.getValue()) ? createUserBase.getValue() : logEntityOptional.get().getCreateUserId());
                        // STATUS_OK is the done marker that the urge filter below looks for.
                        clueTrackRecord.setStatus(StatusEnum.STATUS_OK.getValue());
                        clueTrackRecord.setTime(logEntityOptional.get().getCreateTime());
                    }
                }
                // The step value and name are set whether or not the step is done. On this path,
                // status stays null for steps not done, while the no-log path below sets it to 0.
                clueTrackRecord.setFollowupStatus(t.getValue());
                clueTrackRecord.setFollowupName(FollowupStatusEnum.getName(t.getValue()));
                return clueTrackRecord;
            }).collect(Collectors.toList());
            // Only the last done step can be urged, and only while the clue is EFFECTIVE.
            if (Objects.equals(cluePoolVo.getStatus(), ClueStatusEnum.EFFECTIVE.getValue())) {
                // Done steps keep enum list order, so the last element is the furthest step
                // reached and the only one made urgeable.
                List<ClueTrackRecord> tempList = clueFollowList.stream().filter(t -> Objects.equals(t.getStatus(), StatusEnum.STATUS_OK.getValue())).collect(Collectors.toList());
                if (CollectionUtils.isNotEmpty(tempList)) {
                    tempList.get(tempList.size() - 1).setUrgeable(true);
                }
            }
            hasTrack = true;
            cluePoolVo.setClueFollowList(clueFollowList);
        }
        // Without any track log, every step is listed as not done, so the UI always gets the full
        // step list.
        if (!hasTrack) {
            List<ClueTrackRecord> clueFollowList = FollowupStatusEnum.getList().stream().map(t -> {
                ClueTrackRecord clueTrackRecord = new ClueTrackRecord();
                clueTrackRecord.setDesc(t.getName());
                clueTrackRecord.setUrgeable(false);
                clueTrackRecord.setStatus(0);
                clueTrackRecord.setFollowupStatus(t.getValue());
                clueTrackRecord.setFollowupName(FollowupStatusEnum.getName(t.getValue()));
                return clueTrackRecord;
            }).collect(Collectors.toList());
            cluePoolVo.setClueFollowList(clueFollowList);
        }
    }

    /**
     * Returns (clueId, clientName) pairs for a picker: active clues, newest id first, optionally
     * narrowed by a contains-match on clientName. Clues that already carry a customerId are left
     * out.
     */
    @Override
    public List<Pair> getCluePoolOptionList(PageForm pageForm, String userId, String clientName) {
        // The search is limited to the caller's distributor only when the lookup succeeds.
        // Otherwise every active clue is a candidate.
        Page<CluePoolEntity> page = PageHelper.startPage(pageForm.getCurrentPage(), pageForm.getPageSize(), " CLUE_ID DESC ");
        CluePoolEntity cluePoolEntity = new CluePoolEntity();
        cluePoolEntity.setStatus(ClueStatusEnum.EFFECTIVE.getValue());
        BaseJsonVo<Map<String, Object>> baseJsonVo = distributorInvoke.getDistributorByUserId(AppEnum.SALES.getValue(), userId);
        if (StringUtils.isNotEmpty(clientName)) {
            cluePoolEntity.setClientName(SqlUtils.sqlLike(clientName, SqlLikeEnum.sqlLike_All));
        }
        if (baseJsonVo.isSuccess()) {
            cluePoolEntity.setLastContactUserid(Integer.valueOf(baseJsonVo.getValue().get("distributorId").toString()));
        }
        // The return value is not used. PageHelper puts the paged rows into page, which is read on
        // the next line.
        cluePoolMapper.getList(cluePoolEntity);
        // Rows that already have a customerId are removed after paging, so a page can hold fewer
        // than pageSize options.
        return page.getResult().stream().filter(c -> Objects.equals(c.getCustomerId(), null)).map(clue -> Pair.of(clue.getClueId(), clue.getClientName())).collect(Collectors.toList());
    }

    /**
     * Assigns one clue to one distributor. Every refusal still returns BaseJsonVo.success, with
     * "status" 0 and a "message" in the map. Callers must read the map's "status", not
     * isSuccess(). Since no exception is thrown on refusal, the surrounding transaction is not
     * rolled back.
     */
    @Override
    @Transactional
    public BaseJsonVo<Map<String, Object>> distributeClue(CluePoolEntity cluePoolEntity, Integer distributorId, Date date, String userId, String remark, Integer distributeType, Integer followUpStatus) {
        // Every return fills "name", "status" and "message". Only a successful assignment also
        // adds distributorId, qyWeixinUserid and userId.
        Map<String, Object> map = new HashMap<>();

        // A clue at StatusEnum.STATUS_FAIL is refused before any remote call or write.
        if (Objects.equals(cluePoolEntity.getStatus(), StatusEnum.STATUS_FAIL.getValue())) {
            logger.error("客户:{}分配失败,客户已删除,业务员:{} ", cluePoolEntity.getClientName(), distributorId);
            map.put("name", cluePoolEntity.getClientName());
            map.put("status", 0);
            map.put("message", "客户已删除");
            return BaseJsonVo.success(map);
        }
        // Only a successful lookup gets past this point. Its value map supplies limitNum,
        // distributorName, qyWeixinUserid and userId further down.
        BaseJsonVo<Map<String, Object>> baseJsonVoMap = distributorInvoke.getDistributorById(distributorId);
        if (!baseJsonVoMap.isSuccess()) {
            logger.error("客户:{}分配失败,业务员:{} ", cluePoolEntity.getClientName(), distributorId);
            map.put("name", cluePoolEntity.getClientName());
            map.put("status", 0);
            map.put("message", "业务员无效");
            return BaseJsonVo.success(map);
        }
        ClueDistributorEntity query = new ClueDistributorEntity();
        query.setClueId(cluePoolEntity.getClueId());
        query.setDistributorId(distributorId);
        // Rows for this exact clue and distributor pair. The 30-day check below reads only the
        // first row's createTime.
        List<ClueDistributorEntity> list = clueDistributorMapper.getList(query);
        // The 30-day rule applies only when distributeType is 2, which is what the automatic
        // distribution passes. Manual and import callers pass 1 and skip it. For example, a row
        // created on day 1 blocks the same distributor until createTime + 30 days is no longer
        // after now.
        if (CollectionUtils.isNotEmpty(list) && Objects.equals(distributeType, 2) && DateUtils.getAddDateByDay(list.get(0).getCreateTime(), 30).compareTo(new Date()) > 0) {
            logger.error("客户:{},业务员:{} 在30天被分配过了", cluePoolEntity.getClientName(), cluePoolEntity.getClientType(), baseJsonVoMap.getValue().getOrDefault("distributorType", "0"));
            map.put("name", cluePoolEntity.getClientName());
            map.put("status", 0);
            map.put("message", "该客户在30天内不能同一个业务员分配两次");
            return BaseJsonVo.success(map);
        }
        // A missing or non-positive limitNum means no daily cap. With a limit of 5, the sixth
        // distribution of the day is refused, because a count of 5 already satisfies >= 5.
        Integer limit = baseJsonVoMap.getValue().get("limitNum") != null ? Integer.valueOf(baseJsonVoMap.getValue().get("limitNum").toString()) : 0;
        logger.info("业务员:{}当天:{}限量数:{}", distributorId, date, limit);
        if (limit > 0) {
            // The count comes from the mapper for the given date and distributor, so the cap
            // applies per date passed in. A null map, or a null num, lets the distribution go
            // ahead.
            Map<String, Object> businessMap = clueDistributorMapper.getDistriborOfClueNum(date, distributorId);
            if (businessMap != null) {
                logger.info("业务员:{}当前已分配数:{}", distributorId, businessMap.get("num") != null ? businessMap.get("num") : 0);
                if (businessMap.get("num") != null && Integer.valueOf(businessMap.get("num").toString()) >= limit) {
                    map.put("name", cluePoolEntity.getClientName());
                    map.put("status", 0);
                    map.put("message", "业务员当日已分配:" + businessMap.get("num") + "客户 超出每日最多分配客户限制");
                    return BaseJsonVo.success(map);
                }
            }
        }
        //客户已有的分配记录
        query = new ClueDistributorEntity();
        query.setClueId(cluePoolEntity.getClueId());
        // Now every row for the clue, whatever its distributor, is loaded. These rows are checked
        // for an active holder and then released.
        list = clueDistributorMapper.getList(query);
        if (CollectionUtils.isNotEmpty(list)) {
            // Any row still at status 1 means another distributor holds the clue, and it must be
            // released first.
            if (list.stream().anyMatch(d -> d.getStatus() == StatusEnum.STATUS_OK.getValue())) {
                //已分配不允许再次分配给其他
                logger.error("客户:{}，分配失败 客户已分配", cluePoolEntity.getClientName());
                map.put("name", cluePoolEntity.getClientName());
                map.put("status", 0);
                map.put("message", "客户已分配");
                return BaseJsonVo.success(map);
            }
            //所有以前处理过的分销员变更一下状态
            for (ClueDistributorEntity clueDistributorEntity : list) {
                // Every earlier row for this clue gets its own release log and is set to
                // STATUS_FAIL. Afterwards only the row written below has status 1.
                ClueLogEntity clueLogEntity = new ClueLogEntity();
                clueLogEntity.setClueId(cluePoolEntity.getClueId());
                clueLogEntity.setOperateDesc("释放客户");
                clueLogEntity.setCreateTime(new Date());
                clueLogEntity.setCreateUserId(userId);
                clueLogEntity.setLogClass(ClueLogClassEnum.BASE_INFO_EDIT.getValue());
                clueLogMapper.insertSelective(clueLogEntity);

                clueDistributorEntity.setStatus(StatusEnum.STATUS_FAIL.getValue());
                clueDistributorEntity.setUpdateUserId(userId);
                clueDistributorEntity.setRemark("客户释放");
                clueDistributorEntity.setUpdateTime(new Date());
                clueDistributorMapper.updateByPrimaryKeySelective(clueDistributorEntity);
            }
        }
        // The pool entity is changed in memory here. It is written only after the distributor row
        // is saved, and its followUpStatus may still be replaced on the reuse path below.
        cluePoolEntity.setStatus(ClueStatusEnum.EFFECTIVE.getValue());
        // When followUpStatus is null, the pool defaults to UNADD_WECOM. Callers in this class
        // pass UNADD_WECOM or ARCHIVE, except the clueId overload, which passes on its own
        // argument.
        cluePoolEntity.setFollowUpStatus(followUpStatus == null ? FollowupStatusEnum.UNADD_WECOM.getValue() : followUpStatus);
        cluePoolEntity.setLastFollowUpTime(new Date());
        cluePoolEntity.setLastContactUserid(distributorId);
        cluePoolEntity.setUpdateTime(new Date());
        cluePoolEntity.setUpdateUserId(userId);

        // Without a remark, the entity keeps the remark it was loaded with.
        if (StringUtils.isNotEmpty(remark)) {
            cluePoolEntity.setRemark("分配客户:" + remark);
        }
        query = new ClueDistributorEntity();
        query.setClueId(cluePoolEntity.getClueId());
        query.setDistributorId(distributorId);
        // Looks for this distributor's own earlier row. The release loop has already set every
        // earlier row to STATUS_FAIL, so a row found here is reactivated rather than added again.
        ClueDistributorEntity clueDistributorEntity = clueDistributorMapper.getSingle(query);
        if (clueDistributorEntity == null) {
            clueDistributorEntity = new ClueDistributorEntity();
            clueDistributorEntity.setClueId(cluePoolEntity.getClueId());
            clueDistributorEntity.setDistributorId(distributorId);
            clueDistributorEntity.setDistributorName(baseJsonVoMap.getValue().get("distributorName").toString());
            clueDistributorEntity.setStatus(StatusEnum.STATUS_OK.getValue());
            // On a new row this stores the argument as given, which may be null. The pool entity
            // above gets UNADD_WECOM as its default instead.
            clueDistributorEntity.setFollowUpStatus(followUpStatus);
            clueDistributorEntity.setLastFollowUpTime(new Date());
            clueDistributorEntity.setCreateTime(new Date());
            clueDistributorEntity.setCreateUserId(userId);
            // wecomStatus starts at 0 only on a new row. The reuse path leaves the stored value
            // alone.
            clueDistributorEntity.setWecomStatus(0);
            // userId is copied only together with qyWeixinUserid. A distributor without a
            // qyWeixinUserid gets neither on a new row, and the success map then carries nulls for
            // both.
            if (baseJsonVoMap.getValue().get("qyWeixinUserid") != null) {
                clueDistributorEntity.setQyWeixinUserid(baseJsonVoMap.getValue().get("qyWeixinUserid").toString());
                clueDistributorEntity.setUserId(baseJsonVoMap.getValue().get("userId").toString());
            }
            clueDistributorEntity.setRemark(StringUtils.isNotEmpty(remark) ? remark : "分配客户");
            clueDistributorMapper.insertSelective(clueDistributorEntity);
        } else {
            clueDistributorEntity.setStatus(StatusEnum.STATUS_OK.getValue());
            if (clueDistributorEntity.getFollowUpStatus() == null) {
                clueDistributorEntity.setFollowUpStatus(FollowupStatusEnum.UNADD_WECOM.getValue());
            }
            // For a distributor who held this clue before, the pool takes the status stored on
            // that distributor's row. The followUpStatus argument is ignored on this path.
            cluePoolEntity.setFollowUpStatus(clueDistributorEntity.getFollowUpStatus());
            // Re-assigning an existing row resets createTime. That restarts the 30-day window
            // checked above.
            clueDistributorEntity.setCreateTime(new Date());
            clueDistributorEntity.setCreateUserId(userId);
            // The default remark on reuse differs from the new-row default, so stored remarks tell
            // first and repeat assignments apart.
            clueDistributorEntity.setRemark(StringUtils.isNotEmpty(remark) ? remark : " 再次分配客户");
            clueDistributorEntity.setUpdateTime(new Date());
            clueDistributorEntity.setUpdateUserId(userId);
            clueDistributorEntity.setLastFollowUpTime(new Date());
            clueDistributorMapper.updateByPrimaryKeySelective(clueDistributorEntity);
        }

        // Selective update. Fields left null on the entity keep their stored values.
        cluePoolMapper.updateByPrimaryKeySelective(cluePoolEntity);
        ClueLogEntity clueLogEntity = new ClueLogEntity();
        clueLogEntity.setClueId(cluePoolEntity.getClueId());
        clueLogEntity.setOperateDesc("分配客户");
        clueLogEntity.setCreateTime(new Date());
        clueLogEntity.setCreateUserId(userId);
        // The track log always records WAIT_HANDLE to UNADD_WECOM, whatever status was actually
        // set. setTrackRecord matches logs on statusTo, so this entry marks the UNADD_WECOM step
        // as reached.
        clueLogEntity.setStatusTo(FollowupStatusEnum.UNADD_WECOM.getValue());
        clueLogEntity.setStatusFrom(FollowupStatusEnum.WAIT_HANDLE.getValue());
        clueLogEntity.setLogClass(ClueLogClassEnum.BUSS_TRACK.getValue());
        clueLogMapper.insertSelective(clueLogEntity);
        logger.info("客户:{},clueId:{},分销员:{}分配成功", cluePoolEntity.getClientName(), cluePoolEntity.getClueId(), distributorId);
        map.put("name", cluePoolEntity.getClientName());
        map.put("status", 1);
        map.put("distributorId", distributorId);
        map.put("qyWeixinUserid", clueDistributorEntity.getQyWeixinUserid());
        map.put("userId", clueDistributorEntity.getUserId());
        map.put("message", "分配成功");
        return BaseJsonVo.success(map);
    }

    /**
     * Walks every clue page by page. For each clue whose distributor has a qyWeixinUserid, it asks
     * the chat service to tag the clue's externalUserId using the keyword tag list and the given
     * time. getCluePoolList is the query that startPage pages, and the page count is read only
     * after it runs.
     */
    @Override
    public BaseJsonVo signTag(String time, Integer currentPage, Integer pagesize) {
        Page<CluePoolEntity> page = PageHelper.startPage(currentPage, pagesize);
        List<CluePoolEntity> list = cluePoolMapper.getCluePoolList();
        // Each call handles one page, then recurses with the next. The recursion depth equals the
        // page count, so pagesize bounds it.
        if (currentPage > page.getPages()) {
            logger.info("所有标签已完成");
            return BaseJsonVo.success("");
        } else {
            // Reloaded on every page, then mapped to TagInfo name, id and keyword and sent as one
            // JSON string with each call.
            List<ClueTagEntity> tagList = clueItemInterface.getTagListByHasKeyWord();
            List<TagInfo> tempList = tagList.stream().map(clueTagEntity -> {
                TagInfo tagInfo = new TagInfo();
                tagInfo.setTagName(clueTagEntity.getTagName());
                tagInfo.setTagId(clueTagEntity.getTagId());
                tagInfo.setKeyword(clueTagEntity.getKeyWord());
                return tagInfo;
            }).collect(Collectors.toList());

            for (CluePoolEntity cluePoolEntity : list) {
                // Clues without a lastContactUserid are skipped. A failed distributor lookup is
                // logged, and the loop moves on to the next clue.
                if (cluePoolEntity.getLastContactUserid() != null) {
                    BaseJsonVo<Map<String, Object>> baseJsonVoMap = distributorInvoke.getDistributorById(cluePoolEntity.getLastContactUserid());
                    if (!baseJsonVoMap.isSuccess()) {
                        logger.error("客户:{}不存在", baseJsonVoMap.getMessage());
                        continue;
                    }
                    if (baseJsonVoMap.getValue().get("qyWeixinUserid") != null) {
                        biChatInvoke.signTagByChatContent(baseJsonVoMap.getValue().get("qyWeixinUserid").toString(), cluePoolEntity.getExternalUserId(), JsonUtils.toJson(tempList, false), time);
                    }
                }
            }
            return signTag(time, ++currentPage, pagesize);
        }

    }

    /**
     * Fills mobileStatus page by page, recursing like signTag until currentPage is past the page
     * count. Its test differs from checkMobile. For example, "12000000000" gets 1 here, while
     * checkMobile rejects 2 as the second digit.
     */
    @Override
    public BaseJsonVo initMobileStatus(Integer currentPage, Integer pagesize) {
        Page<CluePoolEntity> page = PageHelper.startPage(currentPage, pagesize);
        List<CluePoolEntity> list = cluePoolMapper.getCluePoolList();
        if (currentPage > page.getPages()) {
            logger.info("手机号初始化已完成");
            return BaseJsonVo.success("");
        } else {
            for (CluePoolEntity cluePoolEntity : list) {
                if (StringUtils.isNotEmpty(cluePoolEntity.getContactInfor())&& cluePoolEntity.getMobileStatus()==null) {
                    // Only rows with a null mobileStatus are set, so reruns keep earlier values.
                    // An 11-character value starting with "1" gives 1; anything else gives 0.
                    cluePoolEntity.setMobileStatus(cluePoolEntity.getContactInfor().trim().length() == 11 && cluePoolEntity.getContactInfor().trim().startsWith("1") ? 1 : 0);
                    cluePoolMapper.updateByPrimaryKeySelective(cluePoolEntity);
                }
            }
            return initMobileStatus(++currentPage, pagesize);
        }
    }

    /**
     * Finds the clue by externalUserId and the tag by id, each with its own error. It refuses when
     * the tag has a follow status and the clue is already at or beyond it.
     */
    @Override
    public BaseJsonVo saveSignTagByOpenId(String openId, Integer tagId, String remark) {
        CluePoolEntity query = new CluePoolEntity();
        query.setExternalUserId(openId);
        CluePoolEntity cluePoolEntity = cluePoolMapper.getSingle(query);
        if (cluePoolEntity == null) {
            logger.error("客户:{}不存在", openId);
            return BaseJsonVo.error("客户不存在");
        }
        ClueTagEntity clueTagEntity = clueTagInterface.selectByPrimaryKey(tagId);
        if (clueTagEntity == null) {
            logger.error("标签:{}不存在", tagId);
            return BaseJsonVo.error("标签不存在");
        }
        if (clueTagEntity.getFollowStatus() != null && cluePoolEntity.getFollowUpStatus() >= (clueTagEntity.getFollowStatus())) {
            return BaseJsonVo.error("客户跟进状态不能回退");
        }
        return null;
    }

    /**
     * Moves a clue to a new follow-up status in one transaction: validate, log, rewrite the pool
     * row, then update the active distributor row. An unknown status, a move back from
     * CONTRACT_POSTING or later, or ARCHIVE without a contract returns an error before any write.
     * A missing active distributor throws after the writes, which rolls them back.
     */
    @Override
    @Transactional
    public BaseJsonVo saveFollowClue(Integer clueId, Integer followStatus, String userId, String remark) {
        logger.info("clueId:{},followStatus:{},userId:{},remark:{}", clueId, followStatus, userId, remark);
        List<FollowupStatusEnum> list = FollowupStatusEnum.getList();
        // Only values present in FollowupStatusEnum are accepted.
        if (!list.stream().anyMatch(f -> f.getValue() == followStatus)) {
            return BaseJsonVo.error("跟进状态无效");
        }
        CluePoolEntity cluePoolEntity = cluePoolMapper.selectByPrimaryKey(clueId);
        // The same status is treated as saved, and no log is written.
        if (Objects.equals(cluePoolEntity.getFollowUpStatus(), followStatus)) {
            return BaseJsonVo.success("保存成功!");
        }
        //在合同后更新状态，不允许回退只能删除
        if (cluePoolEntity.getFollowUpStatus() >= FollowupStatusEnum.CONTRACT_POSTING.getValue() && followStatus < cluePoolEntity.getFollowUpStatus()) {
            // Reached only when the current step is CONTRACT_POSTING or later and the new value is
            // lower. Moving forward from there, or any move from an earlier step, passes this
            // check.
            return BaseJsonVo.error("客户当前进度:" + FollowupStatusEnum.getName(cluePoolEntity.getFollowUpStatus()) + "无法回退");
        }

        // ARCHIVE requires at least one contract for the clue.
        if (Objects.equals(followStatus, FollowupStatusEnum.ARCHIVE.getValue())) {
            ContractEntity query = new ContractEntity();
            query.setClueId(clueId);
            // One contract for the clue is enough.
            ContractEntity contractEntity = contractMapper.getSingle(query);
            if (contractEntity == null) {
                return BaseJsonVo.error("请先上传合同");
            }
        }

        //日志
        ClueLogEntity clueLogEntity = new ClueLogEntity();
        // setTrackRecord later reads this statusTo to mark the target step as done.
        clueLogEntity.setClueId(clueId);
        clueLogEntity.setLogClass(ClueLogClassEnum.BUSS_TRACK.getValue());
        clueLogEntity.setStatusFrom(cluePoolEntity.getFollowUpStatus());
        clueLogEntity.setStatusTo(followStatus);
        clueLogEntity.setCreateUserId(userId);
        clueLogEntity.setCreateTime(new Date());
        clueLogEntity.setOperateDesc("跟进状态变更为" + FollowupStatusEnum.getName(followStatus));
        clueLogMapper.insertSelective(clueLogEntity);
        cluePoolEntity.setUpdateTime(new Date());
        cluePoolEntity.setUpdateUserId(userId);
        cluePoolEntity.setLastFollowUpTime(new Date());
        cluePoolEntity.setFollowUpStatus(followStatus);
        // The remark replaces the stored one. Because the full update below writes every column, a
        // null remark clears it.
        cluePoolEntity.setRemark(remark);
        // Any follow-up change also sets the clue to EFFECTIVE, so changing the status of an
        // invalid clue reactivates it.
        cluePoolEntity.setStatus(ClueStatusEnum.EFFECTIVE.getValue());
        if (Objects.equals(followStatus, FollowupStatusEnum.WAIT_HANDLE.getValue())) {
            cluePoolEntity.setLastContactUserid(null);
        }
        // The full updateByPrimaryKey writes every column, including a null lastContactUserid. A
        // selective update would skip the null and leave the old distributor in place.
        cluePoolMapper.updateByPrimaryKey(cluePoolEntity);

        ClueDistributorEntity query = new ClueDistributorEntity();
        query.setClueId(clueId);
        query.setStatus(StatusEnum.STATUS_OK.getValue());
        // Only the STATUS_OK row is updated. Rows already released for other distributors stay as
        // they are.
        ClueDistributorEntity clueDistributorEntity = clueDistributorMapper.getSingle(query);
        // Throwing here rolls back the log and the pool update above.
        if (clueDistributorEntity == null) {
            throw new RuntimeException("未分配业务员");
        }
        clueDistributorEntity.setUpdateUserId(userId);
        clueDistributorEntity.setLastFollowUpTime(new Date());
        clueDistributorEntity.setUpdateTime(new Date());
        clueDistributorEntity.setFollowUpStatus(followStatus);
        // addWecomTime is stamped only when the status becomes ADD_UNCOMMUNICATED.
        if (Objects.equals(followStatus, FollowupStatusEnum.ADD_UNCOMMUNICATED.getValue())) {
            clueDistributorEntity.setAddWecomTime(new Date());
        }
        // Returning to WAIT_HANDLE releases the distributor row, matching the cleared
        // lastContactUserid on the pool.
        if (Objects.equals(followStatus, FollowupStatusEnum.WAIT_HANDLE.getValue())) {
            clueDistributorEntity.setStatus(StatusEnum.STATUS_FAIL.getValue());
        }
        clueDistributorEntity.setRemark(remark);
        clueDistributorMapper.updateByPrimaryKeySelective(clueDistributorEntity);
        return BaseJsonVo.success("保存成功");
    }

    /**
     * Switches a clue between deleted and effective, logging either change as BASE_INFO_EDIT.
     * Deleting also clears the distributor and releases a distributor row. Restoring resets the
     * follow-up step and counters but does not reactivate any distributor row, so the clue must be
     * distributed again.
     */
    @Override
    @Transactional
    public BaseJsonVo deleteClue(Integer clueId, String userId, String remark) {
        // This acts as a toggle: a status above DEL deletes the clue, and anything else restores
        // it.
        CluePoolEntity cluePoolEntity = cluePoolMapper.selectByPrimaryKey(clueId);
        //删除客户
        if (cluePoolEntity.getStatus() > ClueStatusEnum.DEL.getValue()) {
            logger.info("删除客户:{},备注:{}", clueId, remark);
            ClueLogEntity clueLogEntity = new ClueLogEntity();
            clueLogEntity.setClueId(clueId);
            clueLogEntity.setLogClass(ClueLogClassEnum.BASE_INFO_EDIT.getValue());
            clueLogEntity.setCreateUserId(userId);
            clueLogEntity.setCreateTime(new Date());
            clueLogEntity.setOperateDesc("删除客户:" + remark);
            // The log is inserted before the pool row changes. Within the transaction, both commit
            // or roll back together.
            clueLogMapper.insertSelective(clueLogEntity);
            cluePoolEntity.setUpdateTime(new Date());
            cluePoolEntity.setUpdateUserId(userId);
            cluePoolEntity.setStatus(ClueStatusEnum.DEL.getValue());
            // The full update below is needed so that the null lastContactUserid is written.
            cluePoolEntity.setLastContactUserid(null);
            cluePoolEntity.setRemark("删除客户:" + remark);
            cluePoolMapper.updateByPrimaryKey(cluePoolEntity);

            ClueDistributorEntity query = new ClueDistributorEntity();
            query.setClueId(clueId);
            // Takes the clue's distributor row whatever its status.
            ClueDistributorEntity clueDistributorEntity = clueDistributorMapper.getSingle(query);

            // A clue that was never distributed has no row, so only the log and the pool row
            // change.
            if (clueDistributorEntity != null) {
                clueDistributorEntity.setUpdateUserId(userId);
                clueDistributorEntity.setUpdateTime(new Date());
                clueDistributorEntity.setStatus(StatusEnum.STATUS_FAIL.getValue());
                clueDistributorEntity.setRemark(remark);
                clueDistributorMapper.updateByPrimaryKeySelective(clueDistributorEntity);
            }
            return BaseJsonVo.success("删除成功");
        } else {
            //恢复客户
            logger.info("复活客户:{},备注:{}", clueId, remark);
            ClueLogEntity clueLogEntity = new ClueLogEntity();
            clueLogEntity.setClueId(clueId);
            clueLogEntity.setLogClass(ClueLogClassEnum.BASE_INFO_EDIT.getValue());
            clueLogEntity.setCreateUserId(userId);
            clueLogEntity.setCreateTime(new Date());
            clueLogEntity.setOperateDesc("复活客户:" + remark);
            clueLogMapper.insertSelective(clueLogEntity);
            cluePoolEntity.setUpdateTime(new Date());
            cluePoolEntity.setUpdateUserId(userId);
            // A restored clue starts over: it is effective, waiting for handling, has no
            // distributor, and has its clean count cleared.
            cluePoolEntity.setStatus(ClueStatusEnum.EFFECTIVE.getValue());
            cluePoolEntity.setFollowUpStatus(FollowupStatusEnum.WAIT_HANDLE.getValue());
            cluePoolEntity.setLastContactUserid(null);
            cluePoolEntity.setCleanNum(0);
            cluePoolEntity.setRemark("复活客户:" + remark);
            cluePoolMapper.updateByPrimaryKey(cluePoolEntity);
            return BaseJsonVo.success("复活成功");
        }
    }

    /**
     * Writes a BASE_INFO_EDIT log with fixed text, releases the active distributor row, and calls
     * deleteClue when delete is true. The remark goes only onto the distributor row. The clue's
     * flag counter and status are left alone; saveCluePool sets them before calling.
     */
    @Override
    @Transactional
    public BaseJsonVo flagClueInvalid(Integer clueId, String userId, String remark, boolean delete) {
        ClueLogEntity clueLogEntity = new ClueLogEntity();
        clueLogEntity.setClueId(clueId);
        clueLogEntity.setLogClass(ClueLogClassEnum.BASE_INFO_EDIT.getValue());
        clueLogEntity.setCreateUserId(userId);
        clueLogEntity.setCreateTime(new Date());
        clueLogEntity.setOperateDesc("标记无效");
        // The log is written first, whether or not an active row exists.
        clueLogMapper.insertSelective(clueLogEntity);
        ClueDistributorEntity query = new ClueDistributorEntity();
        query.setClueId(clueId);
        query.setStatus(StatusEnum.STATUS_OK.getValue());
        ClueDistributorEntity clueDistributorEntity = clueDistributorMapper.getSingle(query);
        // Only the active row is released. The clue's own status is changed only when delete is
        // set.
        if (clueDistributorEntity != null) {
            // The row gets ClueStatusEnum.DEL's value rather than StatusEnum.STATUS_FAIL. The
            // active-row lookups filter on STATUS_OK, so the row counts as released either way.
            clueDistributorEntity.setStatus(ClueStatusEnum.DEL.getValue());
            clueDistributorEntity.setUpdateUserId(userId);
            clueDistributorEntity.setUpdateTime(new Date());
            clueDistributorEntity.setRemark(remark);
            clueDistributorMapper.updateByPrimaryKeySelective(clueDistributorEntity);
        }
        if (delete) {
            // Calling through the exposed proxy is what lets deleteClue's @Transactional apply. A
            // plain this.deleteClue call would bypass the proxy. With default propagation, it
            // joins the current transaction.
            CluePoolService thisService = (CluePoolService) AopContext.currentProxy();
            // deleteClue toggles: on a clue whose status is already at or below DEL, it restores
            // the clue instead of deleting it.
            thisService.deleteClue(clueId, userId, "标记无效后删除");
        }
        return BaseJsonVo.success("保存成功");
    }

    /**
     * Automatic run. It takes a random batch of waiting clues and hands each to the private
     * distributeClue with the full distributor list. A refusal for one clue is returned as a map
     * and does not stop the others, and this method returns success either way.
     */
    @Override
    public BaseJsonVo distributeClue(String userId, Date date) {

        // Takes at most 50 random WAIT_HANDLE clues per run, from page 1 only. Clues beyond those
        // wait for a later run.
        Page<CluePoolEntity> page = PageHelper.startPage(1, 50, " RAND() ");
        CluePoolEntity cluePoolEntity = new CluePoolEntity();
        // Filters the clue status on StatusEnum.STATUS_OK and the follow-up step on WAIT_HANDLE.
        cluePoolEntity.setStatus(StatusEnum.STATUS_OK.getValue());
        cluePoolEntity.setFollowUpStatus(FollowupStatusEnum.WAIT_HANDLE.getValue());
        // The mapper's return value is ignored. The rows are read from page through toPageInfo.
        cluePoolMapper.getList(cluePoolEntity);
        PageInfo<CluePoolEntity> pageInfo = page.toPageInfo();
        if (CollectionUtils.isNotEmpty(pageInfo.getList())) {
            // Fetched only when the batch has at least one clue, and then only once for the whole
            // batch.
            BaseJsonVo<List<Map<String, Object>>> distributorListBaseVo = distributorInvoke.getDistributorList(AppEnum.SALES.getValue(), -1);
            for (CluePoolEntity item : pageInfo.getList()) {
                // Clues are handled one after another, so the per-date checks for later clues
                // already see the assignments made for earlier ones.
                distributeClue(userId, date, distributorListBaseVo.getValue(), item);
            }
        }
        return BaseJsonVo.success("");
    }

    /**
     * Releases a clue whose progress was not updated. It logs a BUSS_TRACK move back to
     * WAIT_HANDLE, clears the distributor on the pool row, raises flagInvalidNum, and sets the
     * given distributor row to the DEL value. Example: a count of null or 0 stays in the pool and
     * ends at 1; a count of 1 turns INVALID and ends at 2.
     */
    @Override
    @Transactional
    public BaseJsonVo<CluePoolVo> cleanClue(ClueDistributorEntity item, String userId) {
        CluePoolEntity cluePoolEntity = cluePoolMapper.selectByPrimaryKey(item.getClueId());
        //日志
        ClueLogEntity clueLogEntity = new ClueLogEntity();
        clueLogEntity.setClueId(item.getClueId());
        // statusFrom records the step being left, so the log shows how far the clue had got when
        // it was released.
        clueLogEntity.setStatusFrom(cluePoolEntity.getFollowUpStatus());
        clueLogEntity.setStatusTo(FollowupStatusEnum.WAIT_HANDLE.getValue());
        clueLogEntity.setOperateDesc("商机未更新释放");
        clueLogEntity.setCreateUserId(userId);
        clueLogEntity.setCreateTime(new Date());
        clueLogEntity.setLogClass(ClueLogClassEnum.BUSS_TRACK.getValue());
        clueLogMapper.insertSelective(clueLogEntity);
        cluePoolEntity.setFollowUpStatus(FollowupStatusEnum.WAIT_HANDLE.getValue());
        cluePoolEntity.setUpdateUserId(userId);
        cluePoolEntity.setUpdateTime(new Date());
        cluePoolEntity.setLastContactUserid(null);

        // A clue released again after one or more earlier invalid flags goes to status -1 instead
        // of back to the pool.
        if (cluePoolEntity.getFlagInvalidNum() != null && cluePoolEntity.getFlagInvalidNum() >= 1) {
            //变成无效
            cluePoolEntity.setStatus(ClueStatusEnum.INVALID.getValue());
            logger.info("客户:{}被标记无效:{}次，进入回收池", cluePoolEntity.getClientName(), cluePoolEntity.getFlagInvalidNum());
        }

        // The count rises on every release, whether or not the clue turned INVALID above.
        cluePoolEntity.setFlagInvalidNum((cluePoolEntity.getFlagInvalidNum() == null ? 0 : cluePoolEntity.getFlagInvalidNum()) + 1);
        // The full update is required to write the null lastContactUserid.
        cluePoolMapper.updateByPrimaryKey(cluePoolEntity);
        logger.info("设置客户:{}状态为等待分配", cluePoolEntity.getClientName());

        // The released distributor row gets the DEL value, so the clue counts as unassigned for
        // the next distribution.
        item.setStatus(ClueStatusEnum.DEL.getValue());
        item.setUpdateTime(new Date());
        item.setUpdateUserId(userId);
        // Selective update, so only status and the update stamps change. item must carry its
        // primary key.
        clueDistributorMapper.updateByPrimaryKeySelective(item);
        logger.info("删除业务员客户关联：clueId={},业务员:{} 业务员={}", item.getClueId(), item.getDistributorId(), item.getDistributorName());

        return BaseJsonVo.success("");
    }

    /**
     * Picks a distributor for one clue. A clue already at UNADD_WECOM or later is reported as it
     * stands. Otherwise the given distributors are tried in list order, skipping those with a clue
     * on the date. If none accepts, distributors are tried in the order getLeastClueOfDistributor
     * returns. Every attempt uses distributeType 2, so the 30-day rule and the daily limit apply.
     */
    private BaseJsonVo distributeClue(String userId, Date date, List<Map<String, Object>> distributorList, CluePoolEntity item) {
        // Starts as an error, so an empty candidate list and an empty fallback list both report
        // failure.
        BaseJsonVo<Map<String, Object>> baseJsonVo = BaseJsonVo.error("分配失败");
        boolean operate = false;
        // Reloads the clue so the checks see its current state. The passed item still supplies the
        // id for the lookup and the clientType for the log.
        CluePoolEntity poolEntity = this.selectByPrimaryKey(item.getClueId(), 0L);

        logger.info("开始给客户:{},名称:{},类型:{}分配业务员", poolEntity.getClueId(), poolEntity.getClientName(), poolEntity.getClientType());
        // A clue that is not deleted and already at UNADD_WECOM or later keeps its current active
        // assignment. That assignment is reported as if it had been made now.
        if (poolEntity.getStatus() != null && poolEntity.getStatus() != StatusEnum.STATUS_FAIL.getValue() && poolEntity.getFollowUpStatus() != null
                && poolEntity.getFollowUpStatus() >= FollowupStatusEnum.UNADD_WECOM.getValue()) {
            //客户当前的分配人员
            ClueDistributorEntity query = new ClueDistributorEntity();
            // The active row for the current lastContactUserid supplies qyWeixinUserid and userId
            // for the report.
            query.setClueId(item.getClueId());
            query.setStatus(StatusEnum.STATUS_OK.getValue());
            query.setDistributorId(poolEntity.getLastContactUserid());
            ClueDistributorEntity clueDistributorEntity = clueDistributorMapper.getSingle(query);
            Map<String, Object> map = new HashMap<>();
            map.put("name", poolEntity.getClientName());
            map.put("status", 1);
            map.put("distributorId", poolEntity.getLastContactUserid());
            map.put("qyWeixinUserid", clueDistributorEntity.getQyWeixinUserid());
            map.put("userId", clueDistributorEntity.getUserId());
            map.put("message", "客户已分配");
            logger.info("客户id:{},名称:{} 已分配给业务员:{}", poolEntity.getClueId(), poolEntity.getClientName(), poolEntity.getLastContactUserid());
            return BaseJsonVo.success(map);
        }
        for (Map<String, Object> distributor : distributorList) {
            //跳过当天已经分配过客户的业务员
            logger.info("查询业务员:{},业务员类型:{},客户类型:{},日期:{}有分配客户", distributor.get("id"), distributor.get("type"), item.getClientType(), date);
            // The first pass gives each distributor at most one clue per date. Distributors who
            // already have one on that date are skipped.
            ClueDistributorEntity clueDistributorEntity = clueDistributorMapper.getClueDistributor(null, date, Integer.valueOf(distributor.get("id").toString()));
            if (clueDistributorEntity != null) {
                logger.info("分销员:{}今天已分配过客户", distributor.get("id"));
                continue;
            }
            // The call goes through the Spring bean so that @Transactional on the target method
            // applies. The caller has no transaction of its own, so each attempt commits or rolls
            // back separately.
            CluePoolService thisService = (CluePoolService) SpringContextUtil.getBean(this.getClass());
            baseJsonVo = thisService.distributeClue(poolEntity, Integer.valueOf(distributor.get("id").toString()), date, userId, "系统分配", 2, FollowupStatusEnum.UNADD_WECOM.getValue());
            logger.info("查询业务员:{} 分配客户:{},消息:{}", distributor.get("id"), baseJsonVo.isSuccess(), baseJsonVo.getMessage());
            // Success needs both isSuccess and status "1", because refusals also come back as
            // success. getOrDefault treats a map with no status as a refusal.
            if (baseJsonVo.isSuccess() && Objects.equals(baseJsonVo.getValue().getOrDefault("status", "0").toString(), "1")) {
                operate = true;
                break;
            }
        }
        if (!operate) {
            // When everyone is taken or refused, the clue goes to the distributor with the fewest
            // clues first, stopping at the first success.
            List<Map<String, Object>> leastDistributorList = clueDistributorMapper.getLeastClueOfDistributor(null, date);
            //按分配数从少到多依次尝试分配给业务员
            if (CollectionUtils.isNotEmpty(leastDistributorList)) {
                // Each fallback entry supplies distributorId. A refusal is logged with its num,
                // and the next entry is tried.
                for (Map<String, Object> map : leastDistributorList) {
                    CluePoolService thisService = (CluePoolService) SpringContextUtil.getBean(this.getClass());
                    baseJsonVo = thisService.distributeClue(poolEntity, Integer.valueOf(map.get("distributorId").toString()), date, userId, "系统分配", 2, FollowupStatusEnum.UNADD_WECOM.getValue());
                    if (baseJsonVo.isSuccess() && Objects.equals(baseJsonVo.getValue().getOrDefault("status", "0").toString(), "1")) {
                        break;
                    }
                    logger.info("业务员:{}，分配数:{},分配:{}", map.get("distributorId"), map.get("num"), (Objects.equals(baseJsonVo.getValue().getOrDefault("status", "0").toString(), "1") ? "成功" : "失败"));
                }
            }
        }
        // The result is the last attempt's, or "分配失败" when there was no distributor to try.
        return baseJsonVo;
    }


    /**
     * Reports the distributor of the clue's active row. The pool row is read only for the
     * clientName in the not-assigned message.
     */
    @Override
    public BaseJsonVo getDistributorId(Integer clueId) {
        CluePoolEntity cluePoolEntity = cluePoolMapper.selectByPrimaryKey(clueId);
        ClueDistributorEntity query = new ClueDistributorEntity();
        query.setClueId(clueId);
        query.setStatus(StatusEnum.STATUS_OK.getValue());

        Map<String, Object> map = new HashMap<>();
        ClueDistributorEntity clueDistributorEntity = clueDistributorMapper.getSingle(query);
        // With no active distributor row, only the error message is returned.
        if (clueDistributorEntity == null) {
            String message = "客户:" + cluePoolEntity.getClientName() + "未分配";
            map.put("status", 0);
            map.put("message", message);
            return BaseJsonVo.error(message);
        } else {
            map.put("status", 1);
            map.put("message", "success");
            map.put("distributorId", clueDistributorEntity.getDistributorId());
            return BaseJsonVo.success(map);
        }
    }

    /**
     * Automatic distribution of a single clue. The distributor list is requested for the clue's
     * clientType, filtered again on each map's type, and passed to the shared private routine.
     */
    @Override
    public BaseJsonVo distributeClue(String userId, Date date, Integer clueId) {
        CluePoolEntity cluePoolEntity = cluePoolMapper.selectByPrimaryKey(clueId);
        BaseJsonVo<List<Map<String, Object>>> distributorListBaseVo = distributorInvoke.getDistributorList(AppEnum.SALES.getValue(), cluePoolEntity.getClientType());
        // Only distributors whose type equals the clue's clientType are tried first. A null
        // clientType matches none, so the least-loaded fallback decides.
        List<Map<String, Object>> distributorList = distributorListBaseVo.getValue().stream().filter(d -> Objects.equals(Integer.valueOf(d.get("type").toString()), cluePoolEntity.getClientType())).collect(Collectors.toList());
        return distributeClue(userId, date, distributorList, cluePoolEntity);
    }

    /**
     * Loads the clue and calls the transactional overload through the AOP proxy, so the
     * distribution runs in a transaction even when the caller has none. AopContext.currentProxy
     * throws IllegalStateException unless proxy exposure is enabled in the Spring configuration.
     */
    @Override
    public BaseJsonVo<Map<String, Object>> distributeClue(Integer clueId, Integer distributorId, Date date, String userId, String remark, Integer distributeType, Integer followStatus) {
        logger.info("管理员:{}给客户:{}分配业务员:{},date={},备注:{}", userId, clueId, distributorId, date, remark);
        CluePoolEntity cluePoolEntity = cluePoolMapper.selectByPrimaryKey(clueId);
        CluePoolService thisService = (CluePoolService) AopContext.currentProxy();
        return thisService.distributeClue(cluePoolEntity, distributorId, date, userId, remark, distributeType, followStatus);
    }

    /**
     * Builds one ClueTagVo per tag group, in the given order. Each lists that group's tags from
     * the shared active-tag list, with check set to 1 where the clue has a matching TAG property.
     * Example: a TAG property with key "12" checks the tag with id 12 in whichever group holds it.
     */
    private List<ClueTagVo> getClueTagVos(List<ClueTagEntity> tagEntityList, List<TagGroupEntity> tagGroupEntityList, List<CluePropertyEntity> propertyEntityList, CluePoolEntity item) {
        List<CluePropertyEntity> tagList = new ArrayList<>();
        // A null or empty property list checks nothing, but every group is still returned.
        if (CollectionUtils.isNotEmpty(propertyEntityList)) {
            tagList = propertyEntityList.stream().filter(p -> Objects.equals(p.getPropertyType(), CluePropertyTypeEnum.TAG.getValue())).collect(Collectors.toList());
        }
        List<ClueTagVo> clueTagVoList = new ArrayList<>();
        // Every group is listed, even with no checked tags, so the UI can offer all choices.
        if (CollectionUtils.isNotEmpty(tagGroupEntityList)) {
            for (TagGroupEntity tagGroupEntity : tagGroupEntityList) {
                ClueTagVo clueTagVo = new ClueTagVo();
                clueTagVo.setTagTypeName(tagGroupEntity.getTagGroupName());
                clueTagVo.setMultipleCheck(tagGroupEntity.getCheckStatus());
                clueTagVo.setColor(tagGroupEntity.getColor());
                List<ClueTagItem> tagItemList = new ArrayList<>();
                // Tags are grouped by tagGroupId. A tag whose group is not in tagGroupEntityList
                // appears in no group.
                List<ClueTagEntity> groupTagList = tagEntityList.stream().filter(tag -> Objects.equals(tag.getTagGroupId(), tagGroupEntity.getTagGroupId())).collect(Collectors.toList());

                //每个标签
                for (ClueTagEntity clueTagEntity : groupTagList) {
                    ClueTagItem clueTagItem = new ClueTagItem();
                    BeanUtils.copyProperties(clueTagEntity, clueTagItem);
                    // A tag is checked when a TAG property's key equals the tag id as text.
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


        return clueTagVoList;
    }

    /**
     * Builds the detail view for one clue. It takes the list row from getClientPoolList, then adds
     * logs newest first, contract files, an activity tag, the last visit time, contacts and visit
     * records. An unknown clue returns an error. Empty contract, contact and visit sections are
     * left unset, while the log list is set even when empty.
     */
    @Override
    public BaseJsonVo getCluePool(Integer clueId) {
        ClueDistributorQuery cluePoolQuery = new ClueDistributorQuery();
        cluePoolQuery.setClueId(clueId);
        cluePoolQuery.setCurrentPage(1);
        cluePoolQuery.setPageSize(1);
        // With clueId set, the list query drops its status filter, so deleted clues can be opened
        // too.
        cluePoolQuery.setStatus(null);
        // Runs the full list pipeline for one row, so the detail view has the same names, tags and
        // track steps as the list.
        PageInfo<CluePoolVo> pageInfo = getClientPoolList(cluePoolQuery);
        // The total comes from the paged count, so zero means no clue with this id got past the
        // query's other filters.
        if (pageInfo.getTotal() < 1) {
            return BaseJsonVo.error("客户不存在");
        }
        CluePoolVo cluePoolVo = pageInfo.getList().get(0);

        //跟进日志
        ClueLogEntity logQuery = new ClueLogEntity();
        logQuery.setClueId(clueId);
        // Every log of the clue, of any class, is included here, unlike setTrackRecord, which
        // reads BUSS_TRACK only.
        List<ClueLogEntity> logEntityList = clueLogMapper.getClueLogEntityList(logQuery);
        List<ClueOperateLogVo> logVoList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(logEntityList)) {
            // Logs are shown newest first.
            Collections.sort(logEntityList, new Comparator<ClueLogEntity>() {
                @Override
                public int compare(ClueLogEntity l1, ClueLogEntity l2) {
                    return l2.getCreateTime().compareTo(l1.getCreateTime());
                }
            });
            for (ClueLogEntity clueLog : logEntityList) {
                ClueOperateLogVo logVo = new ClueOperateLogVo();
                BeanUtils.copyProperties(clueLog, logVo);
                // One nickname call per log row, falling back to the raw user id.
                BaseJsonVo<String> createUserBase = userInvoke.getUserNickName(clueLog.getCreateUserId());
                logVo.setCreateUserName(StringUtils.isNotEmpty(createUserBase.getValue()) ? createUserBase.getValue() : clueLog.getCreateUserId());
                logVo.setDesc(clueLog.getOperateDesc());
                // Every log is shown with the same fixed result text.
                logVo.setResult("成功");
                logVo.setOperateType(ClueLogClassEnum.getName(clueLog.getLogClass()));
                logVoList.add(logVo);
                logger.info("添加日志:{}", clueLog.toString());
            }
        }
        cluePoolVo.setLogVoList(logVoList);
        //合同
        ContractEntity contractQuery = new ContractEntity();
        contractQuery.setClueId(clueId);
        List<ContractEntity> contractEntityList = contractMapper.getList(contractQuery);
        if (CollectionUtils.isNotEmpty(contractEntityList)) {
            List<Map<String, Object>> contractResult = new ArrayList<>();
            for (ContractEntity contractEntity : contractEntityList) {

                // Contracts without a stored file are left out, so a clue can show fewer entries
                // than it has contracts.
                if (StringUtils.isNotEmpty(contractEntity.getContractFile())) {
                    Map<String, Object> map = new HashMap<>();
                    // file holds what ossService returns for the stored path. fileName is cut from
                    // the stored path itself.
                    map.put("file", ossService.getImageResoure(contractEntity.getContractFile()));
                    // The name is taken between the last "/" and the last ".". For example,
                    // "a/b/contract.pdf" gives "contract". The stored path needs a "." after its
                    // last "/".
                    String fileName = contractEntity.getContractFile().substring(contractEntity.getContractFile().lastIndexOf("/") + 1, contractEntity.getContractFile().lastIndexOf("."));
                    map.put("fileName", fileName);
                    map.put("contractId", contractEntity.getContractId());
                    contractResult.add(map);
                }
            }
            cluePoolVo.setContractList(contractResult);
        }

        //客户活跃度
        setClueActiveLevel(cluePoolVo);

        //客户最近一次回访时间
        VisitRecordEntity recordQuery = new VisitRecordEntity();
        recordQuery.setClueId(cluePoolVo.getClueId());
        // Loaded once and used twice: for the last contact time, and for the visit list attached
        // under contacts.
        List<VisitRecordEntity> recordEntityList = visitRecordMapper.getList(recordQuery);
        if (CollectionUtils.isNotEmpty(recordEntityList)) {
            // The last contact time is the latest visit date among all visit records.
            cluePoolVo.setLastContactTime(recordEntityList.stream().map(VisitRecordEntity::getVisitDate).max(Comparator.naturalOrder()).orElse(null));
        }

        //联系人
        ClueContactEntity contactQuery = new ClueContactEntity();
        contactQuery.setClueId(cluePoolVo.getClueId());
        List<ClueContactEntity> contactEntityList = clueContactMapper.getList(contactQuery);
        // Contact views are built only when contacts exist. typeName comes from ContactTypeEnum.
        if (CollectionUtils.isNotEmpty(contactEntityList)) {
            List<ClueContactVo> contactVoList = contactEntityList.stream().map(c -> {
                ClueContactVo clueContactVo = new ClueContactVo();
                BeanUtils.copyProperties(c, clueContactVo);
                clueContactVo.setTypeName(ContactTypeEnum.getName(c.getType()));
                return clueContactVo;
            }).collect(Collectors.toList());
            cluePoolVo.setContactVoList(contactVoList);

            //回访记录
            if (CollectionUtils.isNotEmpty(recordEntityList)) {
                // Visit records are attached only when the clue has contacts. The person is
                // matched by staffMemberId to contactId.
                List<VisitRecordVo> visitRecordVoList = recordEntityList.stream().map(r -> {
                    VisitRecordVo visitRecordVo = new VisitRecordVo();
                    BeanUtils.copyProperties(r, visitRecordVo);
                    // The first contact whose contactId equals the record's staffMemberId supplies
                    // the name and title. A record with no match keeps both unset.
                    ClueContactEntity contactEntity = contactEntityList.stream().filter(c -> c.getContactId().equals(r.getStaffMemberId())).findFirst().orElse(null);
                    if (contactEntity != null) {
                        visitRecordVo.setContactName(contactEntity.getContactName());
                        visitRecordVo.setTitle(contactEntity.getTitle());
                    }
                    return visitRecordVo;
                }).collect(Collectors.toList());
                cluePoolVo.setVisitRecordVoList(visitRecordVoList);
            }
        }


        return BaseJsonVo.success(cluePoolVo);
    }

    /**
     * 按最近一次下单距今天数设置活跃度标签，查不到下单记录的客户为静默客户
     */
    private void setClueActiveLevel(CluePoolVo cluePoolVo) {
        // Stays false unless the last-order call succeeds. It decides whether the silent-customer
        // step at the end runs.
        boolean isCustomerActive = false;
        ClueTagVo clueTagVo = new ClueTagVo();
        ClueTagItem clueTagItem = new ClueTagItem();
        ClueTagEntity queryTag = new ClueTagEntity();
        queryTag.setStatus(StatusEnum.STATUS_OK.getValue());
        // Active tags are loaded again here, separately from the catalogue already used for the
        // row.
        List<ClueTagEntity> tagEntityList = clueTagInterface.getList(queryTag);

        if (CollectionUtils.isNotEmpty(cluePoolVo.getTagList())) {
            // The first group whose name contains the activity text is the one filled below. It is
            // the same object held in the view's tag list, so setting its items changes the view.
            Optional<ClueTagVo> optional = cluePoolVo.getTagList().stream().filter(t -> t.getTagTypeName().contains("活跃度")).findFirst();
            if (optional.isPresent()) {
                clueTagVo = optional.get();
            }
        }

        // Only a clue with a customerCode asks for last-order data. An exception from the call
        // itself leaves isCustomerActive false, so the silent-customer item is used.
        if (StringUtils.isNotEmpty(cluePoolVo.getCustomerCode())) {
            try {
                // Asks for the last order within a 90-day window.
                BaseJsonVo baseJsonVo = biChatInvoke.getCustomerLastOrder(cluePoolVo.getCustomerCode(), 90);
                // Success alone marks the customer as active, even when DAY_DIFF is missing. In
                // that case no activity item is set, and the silent step is skipped as well.
                if (baseJsonVo.isSuccess()) {
                    isCustomerActive = true;
                    Map<String, Object> map = (Map) baseJsonVo.getValue();
                    if (map.get("DAY_DIFF") != null) {
                        // The value is cast directly to Integer. Any other type throws
                        // ClassCastException, which the catch below logs while isCustomerActive is
                        // already true. For example, day 30 gives the active tag and day 31 the
                        // passive one.
                        Integer day = (Integer) map.get("DAY_DIFF");
                        ClueTagEntity clueTagEntity = new ClueTagEntity();
                        // Day thresholds: 0–30 is active, 31–90 is passive, and anything beyond
                        // that is silent. Tags are found by name substring.
                        if (day <= 30) {
                            //活跃用户
                            Optional<ClueTagEntity> tagEntityOptional = tagEntityList.stream().filter(t -> t.getTagName().contains("活跃用户")).findFirst();
                            if (tagEntityOptional.isPresent()) {
                                clueTagEntity = tagEntityOptional.get();
                            }
                        } else if (day <= 90) {
                            //消极用户
                            Optional<ClueTagEntity> tagEntityOptional = tagEntityList.stream().filter(t -> t.getTagName().contains("消极用户")).findFirst();
                            if (tagEntityOptional.isPresent()) {
                                clueTagEntity = tagEntityOptional.get();
                            }
                        } else {
                            //静默用户
                            Optional<ClueTagEntity> tagEntityOptional = tagEntityList.stream().filter(t -> t.getTagName().contains("静默用户")).findFirst();
                            if (tagEntityOptional.isPresent()) {
                                clueTagEntity = tagEntityOptional.get();
                            }
                        }
                        // When no tag name matched, the empty ClueTagEntity leaves the item's
                        // tagId, name and status null.
                        clueTagItem.setTagId(clueTagEntity.getTagId());
                        clueTagItem.setTagName(clueTagEntity.getTagName());
                        clueTagItem.setColor(clueTagVo.getColor());
                        clueTagItem.setCheck(1);
                        clueTagItem.setStatus(clueTagEntity.getStatus());
                        List<ClueTagItem> tagItemList = new ArrayList<>();
                        tagItemList.add(clueTagItem);
                        if (CollectionUtils.isEmpty(clueTagVo.getTagItemList())) {
                            clueTagVo.setTagItemList(tagItemList);
                        }
                    }

                }
            } catch (Exception e) {
                logger.error("线索id={} customerCode={},通过openId 查询客户信息失败", cluePoolVo.getClueId(), cluePoolVo.getCustomerCode(), e);
            }
        }
        // Without a customerCode, or when the lookup fails, the clue counts as a silent customer.
        // As with the active tags above, that tag is filled in only when the activity group has no
        // items yet.
        if (!isCustomerActive) {
            List<ClueTagItem> tagItemList = new ArrayList<>();
            ClueTagEntity clueTagEntity = new ClueTagEntity();
            Optional<ClueTagEntity> tagEntityOptional = tagEntityList.stream().filter(t -> t.getTagName().contains("静默客户")).findFirst();
            if (tagEntityOptional.isPresent()) {
                clueTagEntity = tagEntityOptional.get();
            }
            clueTagItem.setTagId(clueTagEntity.getTagId());
            clueTagItem.setTagName(clueTagEntity.getTagName());
            clueTagItem.setColor(clueTagVo.getColor());
            clueTagItem.setCheck(1);
            clueTagItem.setStatus(clueTagEntity.getStatus());
            tagItemList.add(clueTagItem);
            if (CollectionUtils.isEmpty(clueTagVo.getTagItemList())) {
                clueTagVo.setTagItemList(tagItemList);
            }
        }
    }

    /**
     * Finds a clue by openId and returns its detail view flattened into a map with status 1. With
     * no match, it returns status 0 and a message. Both outcomes come back as success results.
     */
    @Override
    public BaseJsonVo getCluePoolByOpenId(String openId) {
        CluePoolEntity query = new CluePoolEntity();
        query.setCustomerId(openId);
        // The openId is tried as a customerId first, then as an externalUserId.
        CluePoolEntity cluePoolEntity = this.getSingle(query);
        Map<String, Object> result = new HashMap<>();
        if (cluePoolEntity == null) {
            query.setCustomerId(null);
            query.setExternalUserId(openId);
            cluePoolEntity = this.getSingle(query);
            if (cluePoolEntity == null) {
                result.put("status", 0);
                result.put("message", "还未联系客户");
                return BaseJsonVo.success(result);
            }
        }
        result.put("status", 1);
        result.put("message", "查询成功");

        // Fetched through the bean so that getCluePool runs on the proxy.
        CluePoolService thisService = (CluePoolService) SpringContextUtil.getBean(this.getClass());
        CluePoolVo cluePoolVo = (CluePoolVo) thisService.getCluePool(cluePoolEntity.getClueId()).getValue();
        // putAll replaces existing keys, so if the converted bean has a status or message entry,
        // it overwrites the values set above.
        result.putAll(ObjectConvert.beanToMap(cluePoolVo));
        return BaseJsonVo.success(result);
    }

    /**
     * Classifies an id by whether any clue carries it, checking customerId first and then
     * externalUserId, the same order as getCluePoolByOpenId.
     */
    @Override
    public BaseJsonVo getCustomerType(String customerId) {
        CluePoolEntity query = new CluePoolEntity();
        query.setCustomerId(customerId);
        CluePoolEntity cluePoolEntity = this.getSingle(query);
        Map<String, Object> result = new HashMap<>();
        // No clue under either id means type 1 (C端). Any match means type 2 (B端).
        if (cluePoolEntity == null) {
            query.setCustomerId(null);
            query.setExternalUserId(customerId);
            cluePoolEntity = this.getSingle(query);
            if (cluePoolEntity == null) {
                result.put("customerType", 1);
                result.put("customerTypeName", "C端私域用户");
                return BaseJsonVo.success(result);
            }
        }
        result.put("customerType", 2);
        result.put("customerTypeName", "B端分销用户");
        return BaseJsonVo.success(result);
    }

    /**
     * Updates a tag's keyword, and optionally its follow status, then saves it through
     * clueItemInterface.saveClueKeyWord, whose result is returned. The keyword is written as
     * given, null included.
     */
    @Override
    public BaseJsonVo saveTagKey(Integer tagId, String keyword, Integer followStatus) {
        ClueTagEntity clueTagEntity = clueTagInterface.selectByPrimaryKey(tagId, 0l);
        if (clueTagEntity == null) {
            return BaseJsonVo.error("标签不存在");
        }
        // A followStatus with no enum name is refused. Null keeps the tag's current follow status.
        if (followStatus != null) {
            String followStatusName = FollowupStatusEnum.getName(followStatus);
            if (StringUtils.isEmpty(followStatusName)) {
                return BaseJsonVo.error("请选择跟进状态!");
            }
            clueTagEntity.setFollowStatus(followStatus);
        }
        clueTagEntity.setKeyWord(keyword);
        return clueItemInterface.saveClueKeyWord(clueTagEntity);
    }

    /**
     * Creates or edits a clue in one transaction. Creation checks class and contact uniqueness,
     * inserts the clue with a derived client type at WAIT_HANDLE, and may assign it to the
     * caller's own distributor. Editing copies the form over the stored row, passes invalid and
     * deleted statuses to flagClueInvalid, and writes the full row. Both paths rebuild the
     * property rows.
     */
    @Override
    @Transactional
    public BaseJsonVo saveCluePool(CluePoolDo cluePoolDo, String userId, String nickName) {
        logger.info("参数:{}", cluePoolDo.toString());
        // The class is required because getClueType derives clientType from it on both insert and
        // edit.
        if (cluePoolDo.getClientClass() == null) {
            return BaseJsonVo.error("请选择客户分类!");
        }
        // savePropertyList splits on "/", so "3,5" must become "3/5" first. Both fields must be
        // non-null here.
        cluePoolDo.setChannelType(cluePoolDo.getChannelType().replace(",", "/"));
        cluePoolDo.setMainBusiness(cluePoolDo.getMainBusiness().replace(",", "/"));
        // A contact value may belong to only one clue. A new clue must not match any existing one,
        // and an edit may match only itself.
        if (StringUtils.isNotEmpty(cluePoolDo.getContactInfor())) {
            CluePoolEntity query = new CluePoolEntity();
            query.setContactInfor(cluePoolDo.getContactInfor());
            CluePoolEntity queryResult = cluePoolMapper.getSingle(query);
            if (queryResult != null) {
                boolean checkPass = true;
                if (cluePoolDo.getClueId() != null) {
                    if (!Objects.equals(queryResult.getClueId(), cluePoolDo.getClueId())) {
                        checkPass = false;
                    }
                } else {
                    checkPass = false;
                }
                if (!checkPass) {
                    return BaseJsonVo.error("联系方式" + cluePoolDo.getContactInfor() + "重复");
                }
            }
        }
        logger.info("输入参数:{}", cluePoolDo.toString());
        CluePoolEntity cluePoolEntity = new CluePoolEntity();
        // The form goes onto a new entity. For an edit, this entity is replaced by the stored row
        // further down.
        BeanUtils.copyProperties(cluePoolDo, cluePoolEntity);
        logger.info("输入参数:{}", cluePoolEntity.toString());
        // A clueId of null or 0 means insert.
        if (cluePoolDo.getClueId() == null || cluePoolDo.getClueId() == 0) {//新增
            cluePoolEntity.setClueId(null);

            //新增
            cluePoolEntity.setCreateTime(DateUtils.now());
            cluePoolEntity.setStatus(ClueStatusEnum.EFFECTIVE.getValue());
            logger.info("客户:{}分类:{}", cluePoolDo.getClientName(), cluePoolDo.getClientClass());
            // clientType is derived from the chosen class, replacing any clientType sent in the
            // form.
            cluePoolEntity.setClientType(getClueType(cluePoolDo.getClientClass()));
            cluePoolEntity.setFollowUpStatus(FollowupStatusEnum.WAIT_HANDLE.getValue());
            cluePoolEntity.setCreateUserId(userId);
            // contactInfor must be non-null here because trim() is called on it.
            cluePoolEntity.setMobileStatus(checkMobile(cluePoolDo.getContactInfor().trim())?1:0);
            logger.info("输入参数:{}", cluePoolEntity.toString());
            // The insert comes before distribution and savePropertyList, both of which read
            // cluePoolEntity.getClueId().
            cluePoolMapper.insertSelective(cluePoolEntity);
            // autoStatus 1 assigns the new clue to the caller. Any other value leaves it in the
            // pool at WAIT_HANDLE.
            if (Objects.equals(cluePoolDo.getAutoStatus(), 1)) {
                //分配给当前业务员
                BaseJsonVo<Map<String, Object>> baseJsonVo = distributorInvoke.getDistributorByUserId(AppEnum.SALES.getValue(), userId);
                logger.info("客户分配clueId:{},distributorId={},客户类型:{} remark={}", cluePoolEntity.getClueId(), Integer.valueOf(baseJsonVo.getValue().get("distributorId").toString()), cluePoolEntity.getClientType(), "业务员添加");
                CluePoolService thisService = (CluePoolService) AopContext.currentProxy();
                // The distribution joins this transaction through the proxy. The RuntimeException
                // thrown below on a refusal therefore rolls back the insert as well. autoStatus
                // (1) is passed as distributeType, so the 30-day rule does not apply.
                BaseJsonVo<Map<String, Object>> result = thisService.distributeClue(cluePoolEntity, Integer.valueOf(baseJsonVo.getValue().get("distributorId").toString()),
                        new Date(), userId, "业务员添加", Integer.valueOf(cluePoolDo.getAutoStatus()), FollowupStatusEnum.UNADD_WECOM.getValue());
                // A refused assignment throws, so the whole creation rolls back. An accepted one
                // saves the properties and returns the distribution message.
                if (result.isSuccess()) {
                    if (Objects.equals(result.getValue().get("status").toString(), "0")) {
                        logger.error("客户:{} ,业务员:{}分配失败", cluePoolDo.getClientName(), Integer.valueOf(baseJsonVo.getValue().get("distributorId").toString()));
                        throw new RuntimeException(result.getValue().get("message").toString());
                    } else {
                        savePropertyList(cluePoolEntity);
                        return BaseJsonVo.success(result.getValue().get("message").toString());
                    }
                }
            }
        } else {
            //编辑
            cluePoolEntity = cluePoolMapper.selectByPrimaryKey(cluePoolDo.getClueId());
            // Keeps the status from before the form is copied over it, so the else branch below
            // can tell when an invalid or deleted clue is being reactivated.
            Integer storedStatus = cluePoolEntity.getStatus();
            // copyProperties writes every same-named form property over the stored values, nulls
            // included, and the full update below saves them.
            BeanUtils.copyProperties(cluePoolDo, cluePoolEntity);
            // mobileStatus is recomputed from the submitted contact on every edit.
            cluePoolEntity.setMobileStatus(checkMobile(cluePoolDo.getContactInfor().trim())?1:0);
            cluePoolEntity.setUpdateTime(DateUtils.now());
            cluePoolEntity.setUpdateUserId(userId);
            cluePoolEntity.setClientType(getClueType(cluePoolDo.getClientClass()));
            // A form status of INVALID or DEL counts one more invalid flag. Example: a count of
            // null becomes 1 and the clue turns INVALID; a count of 1 becomes 2 and the clue is
            // set to DEL.
            if (Objects.equals(cluePoolDo.getStatus(), ClueStatusEnum.INVALID.getValue()) || Objects.equals(cluePoolDo.getStatus(), ClueStatusEnum.INVALID.getValue())
                    || Objects.equals(cluePoolDo.getStatus(), ClueStatusEnum.DEL.getValue())) {
                //累计无效
                cluePoolEntity.setFlagInvalidNum(cluePoolEntity.getFlagInvalidNum() == null ? 1 : (cluePoolEntity.getFlagInvalidNum() + 1));
                if (cluePoolEntity.getFlagInvalidNum() >= 2) {
                    //多次标记无效后删除
                    cluePoolEntity.setStatus(ClueStatusEnum.DEL.getValue());
                } else {
                    cluePoolEntity.setStatus(ClueStatusEnum.INVALID.getValue());
                }
                if (StringUtils.isNotEmpty(cluePoolDo.getInvalidReason())) {
                    // The reason is stored with the nickname and today's date placed before it.
                    cluePoolEntity.setInvalidReason(nickName + DateUtils.formatDate(DateUtils.now(), "yyyy-MM-dd") + "标记" + cluePoolDo.getInvalidReason());
                }
                // An invalid or deleted clue goes back to WAIT_HANDLE with no distributor, and the
                // full update below writes both.
                cluePoolEntity.setFollowUpStatus(FollowupStatusEnum.WAIT_HANDLE.getValue());
                cluePoolEntity.setLastContactUserid(null);

                // The separate invalidNum setting (default 2) decides whether flagClueInvalid also
                // runs deleteClue.
                boolean delete = cluePoolEntity.getFlagInvalidNum() >= invalidNum;
                // flagClueInvalid joins this transaction through the proxy. It logs, releases the
                // active distributor row, and deletes through deleteClue when delete is true. With
                // invalidNum 2, a count reaching 2 sets delete to true.
                CluePoolService thisService = (CluePoolService) AopContext.currentProxy();
                thisService.flagClueInvalid(
                        cluePoolDo.getClueId(),
                        userId,
                        "标记无效-" + (StringUtils.isNotEmpty(cluePoolDo.getInvalidReason()) ? cluePoolDo.getInvalidReason() : ""),
                        delete);
            } else {
                //无效或已删除的客户重新生效时清零无效次数
                if (Objects.equals(storedStatus, ClueStatusEnum.DEL.getValue()) || Objects.equals(storedStatus, ClueStatusEnum.INVALID.getValue())) {
                    // Only a move out of DEL or INVALID resets the counter. Any other edit keeps
                    // it.
                    cluePoolEntity.setFlagInvalidNum(0);
                }
            }
            // This full update runs after flagClueInvalid, so it writes this entity's status and
            // fields over whatever deleteClue stored for the same row within this transaction.
            cluePoolMapper.updateByPrimaryKey(cluePoolEntity);

        }
        // Reached by edits and by new clues that were not auto-assigned.
        savePropertyList(cluePoolEntity);

        return BaseJsonVo.success("保存成功");
    }

    /**
     * Writes one property row per channel type and per main business id for the clue.
     */
    public BaseJsonVo savePropertyList(CluePoolEntity cluePoolEntity) {
        logger.info("客户:{},渠道类型:{},主营类目:{}", cluePoolEntity.getClientName(), cluePoolEntity.getChannelType(), cluePoolEntity.getMainBusiness());
        //编辑属性清除
        if (cluePoolEntity.getClueId() != null && cluePoolEntity.getClueId() > 0) {
            logger.info("删除客户:{}分隔属性", cluePoolEntity.getClueId());
            // All of the clue's properties are removed and rebuilt, so the rows always mirror the
            // current channel and business strings.
            cluePropertyMapper.deleteClueProperty(cluePoolEntity.getClueId());
        }
        List<CluePropertyEntity> propertyEntityList = new ArrayList<>();
        //渠道类型
        if (StringUtils.isNotEmpty(cluePoolEntity.getChannelType())) {
            // Each dictionary list is fetched only when its string is non-empty.
            List<ItemVo> list = clueItemInterface.getClientChannList();
            // Example: "3//7" splits into "3", "" and "7". The empty piece is skipped, which gives
            // two rows.
            for (String item : cluePoolEntity.getChannelType().split("/")) {
                if (StringUtils.isNotEmpty(item)) {
                    CluePropertyEntity cluePropertyEntity = new CluePropertyEntity();
                    cluePropertyEntity.setClueId(cluePoolEntity.getClueId());
                    cluePropertyEntity.setPropertyType(CluePropertyTypeEnum.CHANNELTYPE.getValue());
                    cluePropertyEntity.setPropertyKey(item);
                    cluePropertyEntity.setCreateTime(new Date());
                    cluePropertyEntity.setCreateUserId(cluePoolEntity.getCreateUserId());
                    cluePropertyEntity.setStatus(StatusEnum.STATUS_OK.getValue());

                    // Each "/"-separated item must be an integer item id, or Integer.valueOf
                    // throws. An id with no dictionary entry is stored with an empty value.
                    Optional<ItemVo> itemVoOptional = list.stream().filter(itemVo -> Objects.equals(Integer.valueOf(item), itemVo.getItemId())).findFirst();
                    cluePropertyEntity.setPropertyValue(itemVoOptional.isPresent() ? itemVoOptional.get().getValue() : "");
                    propertyEntityList.add(cluePropertyEntity);
                    logger.info("客户:{}渠道类型:{}", cluePoolEntity.getClientName(), propertyEntityList.toString());
                }
            }
        }
        //主营类目
        if (StringUtils.isNotEmpty(cluePoolEntity.getMainBusiness())) {
            List<ItemVo> list = clueItemInterface.getMainBusinessList();

            for (String item : cluePoolEntity.getMainBusiness().split("/")) {
                if (StringUtils.isNotEmpty(item)) {
                    CluePropertyEntity cluePropertyEntity = new CluePropertyEntity();
                    cluePropertyEntity.setClueId(cluePoolEntity.getClueId());
                    cluePropertyEntity.setPropertyType(CluePropertyTypeEnum.MAINBUSINESS.getValue());
                    cluePropertyEntity.setPropertyKey(item);
                    cluePropertyEntity.setCreateTime(new Date());
                    cluePropertyEntity.setCreateUserId(cluePoolEntity.getCreateUserId());
                    cluePropertyEntity.setStatus(StatusEnum.STATUS_OK.getValue());
                    // Main business pieces follow the same rule: each must parse as an integer,
                    // and unknown ids get an empty value.
                    Optional<ItemVo> itemVoOptional = list.stream().filter(itemVo -> Objects.equals(Integer.valueOf(item), itemVo.getItemId())).findFirst();
                    cluePropertyEntity.setPropertyValue(itemVoOptional.isPresent() ? itemVoOptional.get().getValue() : "");
                    propertyEntityList.add(cluePropertyEntity);
                }
            }
        }
        if (CollectionUtils.isNotEmpty(propertyEntityList)) {
            // All rows go in with one batch insert. An edited clue with neither string ends up
            // with no channel or main business rows after the delete above.
            cluePropertyMapper.batchInsert(propertyEntityList);
        }

        return BaseJsonVo.success("保存成功");
    }

    /**
     * Replaces a clue's contacts with the given list. Each item is stamped with the current time
     * and the given clueId, whatever clueId it carried.
     */
    public void saveContactInfo(List<ClueContactDo> clueContactDoList, Integer clueId) {
        if (CollectionUtils.isNotEmpty(clueContactDoList)) {
            List<ClueContactEntity> addList = new ArrayList<>();
            // All of the clue's contacts are deleted first, then every item is inserted again; items
            // with a contactId keep it. An empty or null list leaves the contacts untouched.
            clueContactMapper.deleteByClueId(clueId);
            for (ClueContactDo item : clueContactDoList) {
                ClueContactEntity add = new ClueContactEntity();
                BeanUtils.copyProperties(item, add);
                add.setCreateTime(new Date());
                add.setClueId(clueId);
                addList.add(add);
            }
            clueContactMapper.batchInsert(addList);
        }
    }

    @Override
    public BaseJsonVo saveContactInfo(ClueContactDo clueContactDo) {
        // A contactId of null or 0 means insert. Otherwise only the four editable fields are
        // copied onto the stored contact.
        if (clueContactDo.getContactId() == null || clueContactDo.getContactId() == 0) {
            //新增
            ClueContactEntity add = new ClueContactEntity();
            BeanUtils.copyProperties(clueContactDo, add);
            add.setContactId(null);
            add.setCreateTime(new Date());
            add.setClueId(clueContactDo.getClueId());
            clueContactMapper.insert(add);
        } else {
            //编辑
            ClueContactEntity edit = clueContactMapper.selectByPrimaryKey(clueContactDo.getContactId());
            // An edit changes only these four fields. clueId and createTime of the stored contact
            // stay as they were.
            edit.setContactInfo(clueContactDo.getContactInfo());
            edit.setContactName(clueContactDo.getContactName());
            edit.setTitle(clueContactDo.getTitle());
            edit.setType(clueContactDo.getType());
            clueContactMapper.updateByPrimaryKeySelective(edit);
        }
        return BaseJsonVo.success("保存成功");
    }


    /**
     * Links a clue to a customer found by openId. It stores the openId as externalUserId along
     * with the returned customerId, then writes a BASE_INFO_EDIT log.
     */
    @Override
    @Transactional
    public BaseJsonVo saveCluePoolCustomerInfo(Integer clueId, String openId, String userId) {
        CluePoolEntity cluePoolEntity = cluePoolMapper.selectByPrimaryKey(clueId);

        // A failed customer lookup is returned unchanged, and nothing is written.
        BaseJsonVo<Map<String, Object>> customerMapResult = customerInvoke.getCustomerByOpenId(openId);
        if (!customerMapResult.isSuccess()) {
            return customerMapResult;
        }

        // The selective update touches only openId and customerId.
        CluePoolEntity update = new CluePoolEntity();
        update.setClueId(clueId);
        update.setExternalUserId(openId);
        // The customer map must contain customerId. Its text form is stored.
        update.setCustomerId(customerMapResult.getValue().get("customerId").toString());
        cluePoolMapper.updateByPrimaryKeySelective(update);

        ClueLogEntity clueLogEntity = new ClueLogEntity();
        clueLogEntity.setClueId(clueId);
        clueLogEntity.setLogClass(ClueLogClassEnum.BASE_INFO_EDIT.getValue());
        clueLogEntity.setCreateUserId(userId);
        clueLogEntity.setCreateTime(new Date());
        clueLogEntity.setOperateDesc("加V后更新客户openId");
        clueLogMapper.insertSelective(clueLogEntity);
        return BaseJsonVo.success("");
    }


    private Integer getClueType(Integer clueClass) {
        List<ItemVo> list = clueItemInterface.getClientClassList();
        // Takes the first class item whose itemId equals the given class. Objects.equals means a
        // null class finds no item.
        ItemVo itemVo = list.stream().filter(itemVo1 -> Objects.equals(clueClass, itemVo1.getItemId())).findFirst().orElse(null);
        if (itemVo == null) {
            logger.error("客户类型:{}配置不正确", clueClass);
            return null;
        }
        List<ItemVo> clientTypeList = clueItemInterface.getClientTypeList();
        // Each rule takes the first client type whose value contains its marker text. toUpperCase
        // makes the KA match case-insensitive.
        Optional<ItemVo> kaOptional = clientTypeList.stream().filter(c -> c.getValue().toUpperCase().contains("KA")).findFirst();
        Optional<ItemVo> distribuOptional = clientTypeList.stream().filter(c -> c.getValue().contains("分销")).findFirst();
        // A client class whose label contains "1" maps to the client type named with KA. Every
        // other class maps to the type named with 分销. An unknown class gives null.
        return itemVo.getValue().contains("1") ? kaOptional.get().getItemId() : distribuOptional.get().getItemId();
    }

    /**
     * 解析导入工具的数据，转换为客户并保存
     */
    @Override
    public BaseJsonVo pullClueDataByToolsData(List<Map> lst) {
        // The whole loop sits in one try, so an exception on any row ends the import with an error
        // and later rows are not processed. This method declares no @Transactional itself.
        try {
            // A null or empty list returns an error before any remote call.
            if (lst == null || lst.size() == 0) {
                return BaseJsonVo.error("数据为空");
            }
            // Fetched once for the whole import, then searched by exact name for each row that
            // names a distributor.
            BaseJsonVo<List<Map<String, Object>>> distributorListBaseVo = distributorInvoke.getDistributorList(AppEnum.SALES.getValue(), -1);

            for (Map m : lst) {
                CluePoolEntity cluePoolEntity = convertEntityByMap(m);

                // Rows whose contact value already exists on another clue are skipped without an
                // error.
                if (checkEntity(cluePoolEntity)) {
                    this.cluePoolMapper.insertSelective(cluePoolEntity);
                    savePropertyList(cluePoolEntity);
                    // A row naming a distributor by exact name is assigned through the proxy with
                    // distributeType 1, so the 30-day rule does not apply.
                    if (m.containsKey("业务员")) {
                        Optional<Map<String, Object>> itemOtional = distributorListBaseVo.getValue().stream()
                                .filter(item -> item.get("name").equals(m.get("业务员"))).findFirst();
                        if (itemOtional.isPresent()) {
                            CluePoolService thisService = (CluePoolService) AopContext.currentProxy();
                            thisService.distributeClue(
                                    cluePoolEntity,
                                    Integer.valueOf(itemOtional.get().get("id").toString()),
                                    new Date(),
                                    "3082133806849985211",
                                    "导入分配",
                                    1,
                                    FollowupStatusEnum.UNADD_WECOM.getValue()
                            );
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("数据转换失败:" + e.getMessage(), e);
            return BaseJsonVo.error("数据转换失败:" + e.getMessage());
        }
        return BaseJsonVo.success("订阅成功");
    }

    /**
     * True when uniqueContactInfor accepts the contact. Any error result makes the importer skip
     * the row.
     */
    private boolean checkEntity(CluePoolEntity cluePoolEntity) {
        BaseJsonVo jsonVo = uniqueContactInfor(cluePoolEntity);

        return jsonVo.isSuccess();
    }

    /**
     * Applies the same uniqueness rule as saveCluePool. An empty contact passes. A new clue, with
     * a null clueId, fails on any existing match. An existing clue passes only when the match is
     * itself. Example: a contact stored on clue 5 passes for clueId 5 and fails for clueId 6 or
     * null.
     */
    private BaseJsonVo uniqueContactInfor(CluePoolEntity cluePoolEntity) {
        if (StringUtils.isEmpty(cluePoolEntity.getContactInfor())) {
            return BaseJsonVo.success("");
        }
        if (StringUtils.isNotEmpty(cluePoolEntity.getContactInfor())) {
            CluePoolEntity query = new CluePoolEntity();
            query.setContactInfor(cluePoolEntity.getContactInfor());
            CluePoolEntity queryResult = cluePoolMapper.getSingle(query);
            if (queryResult != null) {
                boolean checkPass = true;
                if (cluePoolEntity.getClueId() != null) {
                    if (!Objects.equals(queryResult.getClueId(), cluePoolEntity.getClueId())) {
                        checkPass = false;
                    }
                } else {
                    checkPass = false;
                }
                if (!checkPass) {
                    return BaseJsonVo.error("联系方式" + cluePoolEntity.getContactInfor() + "重复");
                }
            }
        }
        return BaseJsonVo.success("");
    }

    /**
     * Maps one import-tool row, keyed by the column names used below, to a new CluePoolEntity.
     * Type, class, channel and main business names become dictionary ids. The map passed in is
     * modified, because missing keys are written back as "".
     */
    public CluePoolEntity convertEntityByMap(Map m) {
        // Missing keys are set to "" so the casts and equals calls below never see null.
        m.put("TOOLS_SHEET_NAME", m.get("TOOLS_SHEET_NAME") == null ? "" : m.get("TOOLS_SHEET_NAME"));
        // The sheet name is passed to getClinetType, and its result becomes clientType.
        Integer clueType = clueItemInterface.getClinetType((String) m.get("TOOLS_SHEET_NAME"));

        m.put("客户标签", m.get("客户标签") == null ? "" : m.get("客户标签"));
        Integer clueClass = clueItemInterface.getClientClass((String) m.get("客户标签"));

        m.put("是否有效", m.get("是否有效") == null ? "" : m.get("是否有效"));
        // "否" gives status 2 with one invalid flag. Any other value gives status 1 with none.
        Integer status = m.get("是否有效").equals("否") ? 2 : 1;
        Integer flagInvalidNum = Integer.valueOf(1).equals(status) ? 0 : 1;

        CluePoolEntity clue = new CluePoolEntity();
        clue.setClientType(clueType);
        clue.setClientClass(clueClass);
        // Text columns are cast to String. A column holding another type throws
        // ClassCastException, which pullClueDataByToolsData's catch turns into an error result.
        clue.setClientName((String) m.get("渠道名称"));
        clue.setContactPerson((String) m.get("联系人"));
        clue.setContactInfor((String) m.get("联系方式"));
        if(StringUtils.isNotEmpty(clue.getContactInfor())){
            // mobileStatus is set only for a non-empty contact. An empty one leaves it null.
            clue.setMobileStatus(checkMobile(clue.getContactInfor().trim())?1:0);
        }
        clue.setAddress((String) m.get("所在地区"));
        clue.setRankingDesc((String) m.get("区域全国排名"));
        // Count columns are cast to Integer, so the tool must send them as integers, not text.
        clue.setSubNum((Integer) m.get("订阅人数"));
        clue.setFollowGroupNum((Integer) m.get("跟团人次"));
        clue.setStatus(status);
        clue.setFlagInvalidNum(flagInvalidNum);
        Date d = null;
        if (m.get("TOOLS_CREATE_TIME") != null) {
            try {
                // The import tool sends either epoch milliseconds as text or a Date object. A
                // non-numeric value is cast to Date.
                long l = Long.parseLong(m.get("TOOLS_CREATE_TIME").toString());
                d = new Date(l);
            } catch (NumberFormatException e) {
                d = (Date) m.get("TOOLS_CREATE_TIME");
            }
        }

        clue.setCreateTime(d);
        clue.setCreateUserId((String) m.get("TOOLS_CREATE_PERSON"));
        clue.setToolsId((String) m.get("TOOLS_ID"));
        clue.setToolsImportId((String) m.get("TOOLS_IMPORT_ID"));


        String channelTypes = (String) m.get("渠道类型");

        if (channelTypes == null) {
            channelTypes = "";
        }
        // Channel names are turned into dictionary ids, and unknown names are dropped. For
        // example, two names resolving to 3 and 7 give "3/7".
        String[] channArr = channelTypes.split("/");
        StringBuilder sb = new StringBuilder();
        // An empty channel string splits into one empty name, which is still passed to
        // getClientChannType. Only a non-null result adds an id.
        for (String s : channArr) {
            // Channel names are resolved one by one through the interface, while main business
            // names below are matched against one list fetched up front.
            Integer type = clueItemInterface.getClientChannType(s);
            if (type != null) {
                sb.append(type);
                sb.append("/");
            }
        }
        if (sb.length() > 0) {
            // Drops the trailing "/" left by the loop.
            clue.setChannelType(sb.toString().substring(0, sb.toString().length() - 1));
        }

//主营类目
        String mainBusiness = (String) m.get("主营类目");
        if (mainBusiness == null) {
            mainBusiness = "";
        }
        String[] mainArr = mainBusiness.split("/");
        // The builder is reused, so it is cleared before the main business ids are collected.
        sb.setLength(0);
        List<ItemVo> list = clueItemInterface.getMainBusinessList();
        for (String s : mainArr) {
            // Main business names must equal the dictionary value exactly.
            Optional<ItemVo> type = list.stream().filter(c -> c.getValue().equals(s)).findFirst();
            if (type.isPresent()) {
                sb.append(type.get().getItemId());
                sb.append("/");
            }
        }
        if (sb.length() > 0) {
            clue.setMainBusiness(sb.toString().substring(0, sb.toString().length() - 1));
        }

        return clue;
    }

    /**
     * 按导入id删除
     */
    @Override
    public int batchDeleteByImportId(String importId, String user) {

        if (StringUtils.isEmpty(importId)) {
            return -1;
        }
        CluePoolEntity clue = new CluePoolEntity();
        clue.setToolsImportId(importId);
        // getSingle yields one clue of the import, and only its createTime is checked. When no
        // clue is found, the check is skipped and the deletes still run.
        clue = this.getSingle(clue);
        // Returns -1 for an empty id. Returns -2 once the import's clue was created before
        // DateUtils.currentDate(), so only that day's imports can be removed.
        if (clue != null && clue.getCreateTime().before(DateUtils.currentDate())) {
            return -2;
        }

        // The import tool's copy is deleted before the local rows.
        dataImportInvoke.deleteDataByImportId(importId, user);

        return this.cluePoolMapper.batchDeleteByImportId(importId, null);
    }

    @Override
    public int batchDeleteByImportId(String importId, String toolsId, String user) {
        if (StringUtils.isEmpty(importId)) {
            return -1;
        }
        return this.cluePoolMapper.batchDeleteByImportId(importId, toolsId);
    }


    /**
     * 拉取历史客户
     */
    @Override
    @Transactional
    public BaseJsonVo pullClueDataByHistoryData(Map<String, Object> m, String userId) {
        BaseJsonVo<List<Map<String, Object>>> distributorListBaseVo = distributorInvoke.getDistributorList(AppEnum.SALES.getValue(), -1);
        // The distributor is matched by exact name against employeeName. With no match, nothing is
        // inserted.
        Optional<Map<String, Object>> distributor = distributorListBaseVo.getValue().stream().filter(d -> Objects.equals(d.get("name"), m.get("employeeName").toString())).findFirst();
        if (distributor.isPresent()) {
            CluePoolEntity clue = new CluePoolEntity();
            // Same-named map entries are copied onto the clue first. The fields set below then
            // overwrite them with the history row's own keys.
            cc.mirifen.framework.common.utils.object.BeanUtils.mapToBean(m, clue);

            if (clue != null) {
                // "Y" gives an active clue. Anything else gives -1. Every history clue starts at
                // ARCHIVE.
                clue.setStatus(Objects.equals(m.get("status").toString(), "Y") ? ClueStatusEnum.EFFECTIVE.getValue() : ClueStatusEnum.INVALID.getValue());
                clue.setFollowUpStatus(FollowupStatusEnum.ARCHIVE.getValue());
                clue.setClientName(m.get("billingName").toString());
                clue.setContactInfor(m.get("consigneePhone").toString());
                clue.setContactPerson(m.get("consignee").toString());
                clue.setCustomerCode(m.get("customerId").toString());
                clue.setCreateUserId(userId);
                // Set before distribution; distributeClue sets it again to the same id.
                clue.setLastContactUserid(Integer.valueOf(distributor.get().get("id").toString()));
                clue.setCreateTime(new Date());

                this.cluePoolMapper.insertSelective(clue);
                logger.info("客户分配clueId:{},distributorId={},  remark={}", clue.getClueId(), Integer.valueOf(distributor.get().get("id").toString()), clue.getClientType(), "业务员添加");
                CluePoolService thisService = (CluePoolService) AopContext.currentProxy();
                // distributeType 1 skips the 30-day rule. Passing ARCHIVE makes the new
                // distributor row start at ARCHIVE, and keeps the pool row at ARCHIVE on that
                // path.
                BaseJsonVo<Map<String, Object>> result = thisService.distributeClue(clue, Integer.valueOf(distributor.get().get("id").toString()),
                        new Date(), userId, "历史客户导入", 1, FollowupStatusEnum.ARCHIVE.getValue());
                // Throwing on a refusal rolls back the insert, because the distribution joined
                // this transaction.
                if (Objects.equals(result.getValue().get("status").toString(), "0")) {
                    logger.error("客户:{} ,业务员:{}分配失败", clue.getClientName(), distributor.get().get("name").toString());
                    throw new RuntimeException(result.getValue().get("message").toString());
                }
            }
        } else {
            logger.error("客户:{} 导入失败 ,业务员:{}不存在", m.get("billingName").toString(), m.get("employeeName").toString());
            return BaseJsonVo.error("导入失败");
        }
        return BaseJsonVo.success("导入成功");
    }

    /**
     * Imports one history customer from plain arguments. An existing clue with the same
     * customerCode is updated in place. Otherwise a new ARCHIVE clue is inserted and, when
     * employeeName exactly matches a distributor's name, assigned to it with distributeType 1.
     */
    @Override
    public BaseJsonVo pullClueDataByHistoryData(String status, String customerName, String customerId, String employeeName, String userId) {
        BaseJsonVo<List<Map<String, Object>>> distributorListBaseVo = distributorInvoke.getDistributorList(AppEnum.SALES.getValue(), -1);
        CluePoolEntity query = new CluePoolEntity();
        query.setCustomerCode(customerId);
        CluePoolEntity existingClue = this.cluePoolMapper.getSingle(query);
        // An existing clue with this customerCode is forced to ARCHIVE and active. An error is
        // still returned, so the caller counts it as not imported.
        if (existingClue != null) {
            // The follow-up step is rewritten only when it differs, but the selective update below
            // runs either way and also sets status EFFECTIVE.
            if (!Objects.equals(existingClue.getFollowUpStatus(), FollowupStatusEnum.ARCHIVE.getValue())) {
                existingClue.setFollowUpStatus(FollowupStatusEnum.ARCHIVE.getValue());
            }
            existingClue.setStatus(ClueStatusEnum.EFFECTIVE.getValue());
            this.cluePoolMapper.updateByPrimaryKeySelective(existingClue);
            return BaseJsonVo.error("客户:" + customerName + "已存在");
        }

        CluePoolEntity clue = new CluePoolEntity();
        // Same status rule as the map overload: "Y" gives EFFECTIVE and anything else gives
        // INVALID.
        clue.setStatus(Objects.equals(status, "Y") ? ClueStatusEnum.EFFECTIVE.getValue() : ClueStatusEnum.INVALID.getValue());
        clue.setFollowUpStatus(FollowupStatusEnum.ARCHIVE.getValue());
        clue.setClientName(customerName);
        clue.setCustomerCode(customerId);
        clue.setCreateUserId(userId);
        clue.setCreateTime(new Date());
        // employeeName is compared exactly with each distributor's name, and the first match wins.
        Optional<Map<String, Object>> distributor = distributorListBaseVo.getValue().stream().filter(d -> Objects.equals(d.get("name"), employeeName)).findFirst();
        if (distributor.isPresent()) {
            clue.setLastContactUserid(Integer.valueOf(distributor.get().get("id").toString()));
            this.cluePoolMapper.insertSelective(clue);
            logger.info("客户分配clueId:{},distributorId={},  remark={}", clue.getClueId(), Integer.valueOf(distributor.get().get("id").toString()), clue.getClientType(), "业务员添加");
            CluePoolService thisService = (CluePoolService) AopContext.currentProxy();
            BaseJsonVo<Map<String, Object>> result = thisService.distributeClue(clue, Integer.valueOf(distributor.get().get("id").toString()),
                    new Date(), userId, "历史客户导入", 1, FollowupStatusEnum.ARCHIVE.getValue());
            if (Objects.equals(result.getValue().get("status").toString(), "0")) {
                logger.error("客户:{} ,业务员:{}分配失败", clue.getClientName(), distributor.get().get("name").toString());
                throw new RuntimeException(result.getValue().get("message").toString());
            }
        } else {
            // Without a matching employee, the clue is stored unassigned.
            this.cluePoolMapper.insertSelective(clue);
        }
        logger.error("客户:{} 业务员:{} 导入成功 ", customerName, employeeName);
        return BaseJsonVo.success("导入成功");
    }


    /**
     * Shares getClientPoolList's filter handling and most of its per-row enrichment. The mobile
     * label, reminder and contact-property override are also left out here.
     */
    @Override
    public List<CluePoolVo> getClueList(CluePoolQuery cluePoolQuery,String userId) {
        BaseJsonVo<Map<String, Object>> baseJsonVo = distributorInvoke.getDistributorByUserId(AppEnum.SALES.getValue(), userId);
        // The list is always limited to the caller's own distributor. Unlike getClientPoolList, it
        // returns rows without page totals, tags or track steps.
        cluePoolQuery.setDistributorId(Integer.valueOf(baseJsonVo.getValue().get("distributorId").toString()));
        if (StringUtils.isEmpty(cluePoolQuery.getClientName())) {
            cluePoolQuery.setClientName(null);
        } else {
            cluePoolQuery.setClientName(SqlUtils.sqlLike(cluePoolQuery.getClientName(), SqlLikeEnum.sqlLike_All));
        }
        if (StringUtils.isEmpty(cluePoolQuery.getContactInfor())) {
            cluePoolQuery.setContactInfor(null);
        } else {
            cluePoolQuery.setContactInfor(SqlUtils.sqlLike(cluePoolQuery.getContactInfor(), SqlLikeEnum.sqlLike_All));
        }
        if (StringUtils.isEmpty(cluePoolQuery.getContactPerson())) {
            cluePoolQuery.setContactPerson(null);
        } else {
            cluePoolQuery.setContactPerson(SqlUtils.sqlLike(cluePoolQuery.getContactPerson(), SqlLikeEnum.sqlLike_All));
        }
        if (StringUtils.isEmpty(cluePoolQuery.getStart())) {
            cluePoolQuery.setStart(null);
        }
        if (StringUtils.isEmpty(cluePoolQuery.getEnd())) {
            cluePoolQuery.setEnd(null);
        }
        if (cluePoolQuery.getClueId() != null) {
            cluePoolQuery.setStatus(null);
        }
        if(Objects.equals(cluePoolQuery.getMobileStatus(),-1)){
            cluePoolQuery.setMobileStatus(null);
        }
        List<ItemVo> channelClassList = clueItemInterface.getClientChannList();
        List<ItemVo> clientClassList = clueItemInterface.getClientClassList();
        List<ItemVo> clientTypeList = clueItemInterface.getClientTypeList();
        BaseJsonVo<List<Map<String, Object>>> distributorListBaseVo = distributorInvoke.getDistributorList(AppEnum.SALES.getValue(), -1);
        logger.info("查询参数:{}", cluePoolQuery.toString());
        // startPage comes right before the mapper call, as in getClientPoolList. The Page is not
        // kept, because only the rows are returned.
        PageHelper.startPage(cluePoolQuery.getCurrentPage(), cluePoolQuery.getPageSize(),
                resolveOrderBy(cluePoolQuery.getOrderBy()));
        List<CluePoolEntity> list = cluePoolMapper.getCluePoolEntityList(cluePoolQuery);
        List<CluePoolVo> cluePoolVoList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            cluePoolVoList = list.stream().map(item -> {
                CluePoolVo cluePoolVo = new CluePoolVo();
                BeanUtils.copyProperties(item, cluePoolVo);
                if (item.getCommunicateWilling() != null) {
                    cluePoolVo.setCommunicateWillingName(CommunicateWillingEnum.getName(item.getCommunicateWilling()));
                }
                if (item.getSalesCooperation() != null) {
                    cluePoolVo.setSalesCooperationName(SalesCooperationEnum.getName(item.getSalesCooperation()));
                }
                if (item.getFollowUpStatus() != null) {
                    cluePoolVo.setFollowUpStatusName(FollowupStatusEnum.getName(item.getFollowUpStatus()));
                }

                if (Objects.equals(item.getStatus(), ClueStatusEnum.DEL.getValue())) {
                    //已经删除
                    cluePoolVo.setCanDistribute(false);
                } else {
                    //未开始跟进时才能够分配
                    cluePoolVo.setCanDistribute(item.getFollowUpStatus() == null || Objects.equals(item.getFollowUpStatus(), FollowupStatusEnum.WAIT_HANDLE.getValue()));
                    if (!cluePoolVo.isCanDistribute()) {
                        List<Map<String, Object>> tempList = distributorListBaseVo.getValue().stream().filter(d -> Objects.equals(item.getLastContactUserid(), Integer.valueOf(d.get("id").toString()))).collect(Collectors.toList());
                        cluePoolVo.setLastContactName(CollectionUtils.isNotEmpty(tempList) ? tempList.get(0).get("name").toString() : "");
                    }
                }

                CluePropertyEntity propertyQuery = new CluePropertyEntity();
                propertyQuery.setClueId(item.getClueId());
                propertyQuery.setStatus(StatusEnum.STATUS_OK.getValue());
                List<CluePropertyEntity> propertyEntityList = cluePropertyMapper.getList(propertyQuery);
                logger.info("客户:{}属性列表:{}", item.getClientName(), propertyEntityList.toString());
                List<CluePropertyEntity> channelList = propertyEntityList.stream().filter(p -> Objects.equals(CluePropertyTypeEnum.CHANNELTYPE.getValue(), p.getPropertyType())).collect(Collectors.toList());
                if (CollectionUtils.isNotEmpty(channelList)) {
                    cluePoolVo.setChannelType(channelList.stream().map(CluePropertyEntity::getPropertyKey).collect(Collectors.joining("/")));
                    cluePoolVo.setChannelTypeName(channelList.stream().map(CluePropertyEntity::getPropertyValue).collect(Collectors.joining("/")));
                }
                List<CluePropertyEntity> mainBusniessList = propertyEntityList.stream().filter(p -> Objects.equals(CluePropertyTypeEnum.MAINBUSINESS.getValue(), p.getPropertyType())).collect(Collectors.toList());
                if (CollectionUtils.isNotEmpty(mainBusniessList)) {
                    cluePoolVo.setMainBusiness(mainBusniessList.stream().map(CluePropertyEntity::getPropertyKey).collect(Collectors.joining("/")));
                    cluePoolVo.setMainBusinessName(mainBusniessList.stream().map(CluePropertyEntity::getPropertyValue).collect(Collectors.joining("/")));
                }

                cluePoolVo.setStatusName(ClueStatusEnum.getName(item.getStatus()));
                if (item.getClientType() != null) {
                    cluePoolVo.setClientTypeName(ClientTypeEnum.getName(item.getClientType()));
                    if (CollectionUtils.isNotEmpty(clientTypeList)) {
                        Optional<ItemVo> optional = clientTypeList.stream().filter(d -> Objects.equals(item.getClientType(), d.getItemId())).findFirst();
                        cluePoolVo.setClientTypeName(optional.isPresent() ? optional.get().getValue() : "");
                    }
                }
                if (CollectionUtils.isNotEmpty(clientClassList)) {
                    if (item.getClientClass() != null) {
                        Optional<ItemVo> optional = clientClassList.stream().filter(d -> Objects.equals(item.getClientClass(), d.getItemId())).findFirst();
                        cluePoolVo.setClientClassName(optional.isPresent() ? optional.get().getValue() : "");
                    }
                }

                if (CollectionUtils.isNotEmpty(channelClassList)) {
                    List<CluePropertyEntity> clientChannelClassList = propertyEntityList.stream().filter(p -> Objects.equals(CluePropertyTypeEnum.CHANNELTYPE.getValue(), p.getPropertyType())).collect(Collectors.toList());
                    if (CollectionUtils.isNotEmpty(clientChannelClassList)) {
                        cluePoolVo.setChannelType(clientChannelClassList.stream().map(CluePropertyEntity::getPropertyKey).collect(Collectors.joining("/")));
                        cluePoolVo.setChannelTypeName(clientChannelClassList.stream().map(CluePropertyEntity::getPropertyValue).collect(Collectors.joining("/")));
                    }
                }

                if (StringUtils.isNotEmpty(item.getCreateUserId())) {
                    BaseJsonVo<String> createUserBase = userInvoke.getUserNickName(item.getCreateUserId());
                    cluePoolVo.setCreateUserName(StringUtils.isNotEmpty(createUserBase.getValue()) ? createUserBase.getValue() : item.getCreateUserId());
                }
                if (StringUtils.isNotEmpty(item.getUpdateUserId())) {
                    BaseJsonVo<String> updateUserBase = userInvoke.getUserNickName(item.getUpdateUserId());
                    cluePoolVo.setUpdateUserName(StringUtils.isNotEmpty(updateUserBase.getValue()) ? updateUserBase.getValue() : item.getUpdateUserId());
                }
                return cluePoolVo;
            }).collect(Collectors.toList());
        }

        return cluePoolVoList;
    }

    /**
     * Applies a change of account manager from outside. It finds the clue by customerCode,
     * resolves the new employee to a distributor, points lastContactUserid at that distributor,
     * and rewrites the active distributor row in place.
     */
    @Override
    @Transactional
    public BaseJsonVo updateCluePool(ClueManager clueManager) {
        CluePoolEntity query = new CluePoolEntity();
        query.setCustomerCode(clueManager.getCustomerId());
        // The incoming customer id is matched against customerCode, the same column the history
        // import fills from its customerId.
        CluePoolEntity item = cluePoolMapper.getSingle(query);
        // A customerCode with no clue is not an error. The change belongs to a customer outside
        // this pool.
        if (item == null) {
            logger.info("customerId={},employeeName={}非分销系统客户", clueManager.getCustomerId(), clueManager.getEmployeeName());
            return BaseJsonVo.success("");
        }
        BaseJsonVo baseJsonVo = userInvoke.getDistributorUser(clueManager.getEmployeeId());
        // A failed user lookup leaves the clue untouched and still returns success.
        if (baseJsonVo.isSuccess()) {
            Map<String, Object> map = (Map) baseJsonVo.getValue();
            // Taken from this usage: "first" is the user id passed to the distributor lookup, and
            // "second" is the name stored on the row.
            BaseJsonVo<Map<String, Object>> distributor = distributorInvoke.getDistributorByUserId(AppEnum.SALES.getValue(), map.get("first").toString());
            item.setLastContactUserid(Integer.valueOf(distributor.getValue().get("distributorId").toString()));
            item.setUpdateTime(new Date());
            // Selective update that writes only the new distributor and the update time. Status
            // and follow-up step stay as they were.
            this.cluePoolMapper.updateByPrimaryKeySelective(item);
            ClueDistributorEntity distributorQuery = new ClueDistributorEntity();
            distributorQuery.setClueId(item.getClueId());
            distributorQuery.setStatus(StatusEnum.STATUS_OK.getValue());
            ClueDistributorEntity clueDistributorEntity = clueDistributorMapper.getSingle(distributorQuery);
            if (clueDistributorEntity != null) {
                // The active row is reassigned in place. No release log is written and no new row
                // is created.
                clueDistributorEntity.setDistributorId(Integer.valueOf(distributor.getValue().get("distributorId").toString()));
                clueDistributorEntity.setUpdateTime(new Date());
                clueDistributorEntity.setUpdateUserId(map.get("first").toString());
                clueDistributorEntity.setDistributorName(map.get("second").toString());
                clueDistributorEntity.setRemark("erp客户经理变更");
                clueDistributorMapper.updateByPrimaryKeySelective(clueDistributorEntity);
            }
        }
        return BaseJsonVo.success("");
    }
}

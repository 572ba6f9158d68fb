/*
 * Manages the contacts and visit records belonging to a clue. Saving a contact rejects a contact
 * info and type pair already held by a different contact, then either edits the stored row or
 * inserts a new active one. getContactList returns one object with the latest visit date, the
 * contacts with readable type and status names, and the visit records, each joined to its contact
 * by matching staffMemberId against contactId. getClueVisiRecordList returns just the visit
 * records with dates formatted as text, and saveVisitRecord reads dates back in that same
 * yyyy-MM-dd format before inserting or updating.
 */
package cc.mirifen.sales.service.clue;

import cc.mirifen.framework.common.enums.common.StatusEnum;
import cc.mirifen.framework.common.utils.date.DateUtils;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.framework.core.baseclass.BaseService;
import cc.mirifen.sales.dao.clue.ClueContactMapper;
import cc.mirifen.sales.dao.clue.VisitRecordMapper;
import cc.mirifen.sales.dto.clue.ClueContactDo;
import cc.mirifen.sales.entity.clue.ClueContactEntity;
import cc.mirifen.sales.entity.clue.ClueContactVo;
import cc.mirifen.sales.entity.clue.ContactTypeEnum;
import cc.mirifen.sales.entity.clue.VisitRecordEntity;
import cc.mirifen.sales.entity.clue.VisitRecordVo;
import cc.mirifen.sales.entity.contract.ClueContactRecordVo;
import cc.mirifen.sales.iservice.clue.ClueContactInterface;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class ClueContactService extends BaseService<ClueContactEntity, Integer> implements ClueContactInterface {

    @Resource
    private ClueContactMapper clueContactMapper;

    @Resource
    private VisitRecordMapper visitRecordMapper;

    /**
     * 保存联系方式
     * @param clueContactDo
     * @return
     */
    @Override
    public BaseJsonVo saveContactInfo(ClueContactDo clueContactDo) {

        /**
         * 校验联系方式是否重复
         */
        ClueContactEntity query = new ClueContactEntity();
        query.setContactInfo(clueContactDo.getContactInfo());
        query.setType(clueContactDo.getType());
        // The query holds only the contact info and type, not the clue id, so a number used on one
        // clue cannot be reused on another.
        ClueContactEntity clueContactEntity = clueContactMapper.getSingle(query);
        if (clueContactEntity != null){
            // A match is allowed only when it is the contact being edited. A new contact whose
            // info already exists is rejected; editing contact 5 whose match is 5 passes; editing
            // 5 when the match is 8 is rejected.
            if ((clueContactDo.getContactId() == null || clueContactDo.getContactId() ==0)
                    || !clueContactDo.getContactId().equals(clueContactEntity.getContactId())){
                return BaseJsonVo.error("联系方式重复");
            }
        }

        if (clueContactDo.getContactId() != null && clueContactDo.getContactId() != 0){
            /**
             * 修改
             */
            ClueContactEntity edit = clueContactMapper.selectByPrimaryKey(clueContactDo.getContactId());
            edit.setContactInfo(clueContactDo.getContactInfo());
            edit.setContactName(clueContactDo.getContactName());
            edit.setTitle(clueContactDo.getTitle());
            edit.setType(clueContactDo.getType());
            // On edit the status comes from the request, whereas a new contact is always set to
            // STATUS_OK.
            edit.setStatus(clueContactDo.getStatus());
            edit.setAddress(clueContactDo.getAddress());

            clueContactMapper.updateByPrimaryKeySelective(edit);
        }else{
            /**
             * 新增
             */
            ClueContactEntity add = new ClueContactEntity();
            BeanUtils.copyProperties(clueContactDo, add);
            // The copied id (null or 0 in this branch) is cleared so that it is not written with
            // the new row.
            add.setContactId(null);
            add.setCreateTime(new Date());
            add.setStatus(StatusEnum.STATUS_OK.getValue());
            add.setClueId(clueContactDo.getClueId());

            // A plain insert, unlike the selective update in the edit branch.
            clueContactMapper.insert(add);
        }

        return BaseJsonVo.success("保存成功");
    }

    /**
     * 拜访记录/联系方式列表查询
     * @param clueId
     * @return
     */
    @Override
    public BaseJsonVo getContactList(Integer clueId) {
        ClueContactRecordVo clueContactRecordVo = new ClueContactRecordVo();
        /**
         * 上一次拜访时间
         */
        VisitRecordEntity recordQuery = new VisitRecordEntity();
        recordQuery.setClueId(clueId);
        // The visit records are loaded once and used both for the latest visit date and for the
        // record list below.
        List<VisitRecordEntity> recordEntityList = visitRecordMapper.getList(recordQuery);
        if (CollectionUtils.isNotEmpty(recordEntityList)) {
            // The latest visit date; the field is left unset when the clue has no visit records.
            clueContactRecordVo.setLastContactTime(recordEntityList.stream().map(VisitRecordEntity::getVisitDate).max(Comparator.naturalOrder()).orElse(null));
        }

        /**
         * 联系人
         */
        ClueContactEntity contactQuery = new ClueContactEntity();
        contactQuery.setClueId(clueId);
        List<ClueContactEntity> contactEntityList = clueContactMapper.getList(contactQuery);
        // The visit record list is built only inside this block, so a clue with visit records but
        // no contacts returns the latest visit date and no record list.
        if (CollectionUtils.isNotEmpty(contactEntityList)){

            List<ClueContactVo> contactVoList = contactEntityList.stream().map( c -> {
                ClueContactVo clueContactVo = new ClueContactVo();
                BeanUtils.copyProperties(c, clueContactVo);
                clueContactVo.setTypeName(ContactTypeEnum.getName(c.getType()));
                // Any status other than STATUS_OK is shown with the STATUS_FAIL name.
                clueContactVo.setStatusName(c.getStatus() == StatusEnum.STATUS_OK.getValue() ? StatusEnum.STATUS_OK.getName() : StatusEnum.STATUS_FAIL.getName());
                return clueContactVo;
            }).collect(Collectors.toList());

            clueContactRecordVo.setContactVoList(contactVoList);


            if (CollectionUtils.isNotEmpty(recordEntityList)){
                List<VisitRecordVo> visitRecordVoList = recordEntityList.stream().map( r -> {
                    VisitRecordVo visitRecordVo = new VisitRecordVo();
                    BeanUtils.copyProperties(r, visitRecordVo);
                    /**
                     * 有联系人
                     */
                    ClueContactEntity contactEntity = contactEntityList.stream().filter(c -> c.getContactId().equals(r.getStaffMemberId())).findFirst().orElse(null);
                    if (contactEntity != null){
                        visitRecordVo.setContactName(contactEntity.getContactName());
                        visitRecordVo.setTitle(contactEntity.getTitle());
                    }

                    return visitRecordVo;
                }).collect(Collectors.toList());

                clueContactRecordVo.setVisitRecordVoList(visitRecordVoList);
            }
        }

        return BaseJsonVo.success(clueContactRecordVo);
    }

    /**
     * 根据线索id获取 拜访记录
     * @param clueId
     * @return
     */
    @Override
    public BaseJsonVo getClueVisiRecordList(Integer clueId) {

        // This is the dto VisitRecordVo, which carries the visit date as a string, not the entity
        // VisitRecordVo used in getContactList.
        List<cc.mirifen.sales.dto.clue.VisitRecordVo> visitRecordVoList = new ArrayList<>();

        VisitRecordEntity recordQuery = new VisitRecordEntity();
        recordQuery.setClueId(clueId);
        List<VisitRecordEntity> recordEntityList = visitRecordMapper.getList(recordQuery);

        /**
         * 联系人
         */
        ClueContactEntity contactQuery = new ClueContactEntity();
        contactQuery.setClueId(clueId);
        // Contacts are loaded even when there are no visit records, in which case they go unused.
        List<ClueContactEntity> contactEntityList = clueContactMapper.getList(contactQuery);

        // With no visit records, the empty list created above is returned rather than null.
        if (CollectionUtils.isNotEmpty(recordEntityList)){
            visitRecordVoList = recordEntityList.stream().map( r -> {
                cc.mirifen.sales.dto.clue.VisitRecordVo visitRecordVo = new cc.mirifen.sales.dto.clue.VisitRecordVo();
                BeanUtils.copyProperties(r, visitRecordVo);
                // The date is formatted at day precision, so any time of day is dropped, and a
                // null date stays null.
                visitRecordVo.setVisitDate(r.getVisitDate() == null ? null : DateUtils.formatDate(r.getVisitDate(), "yyyy-MM-dd"));
                /**
                 * 有联系人
                 */
                ClueContactEntity contactEntity = contactEntityList.stream().filter(c -> c.getContactId().equals(r.getStaffMemberId())).findFirst().orElse(null);
                if (contactEntity != null){
                    visitRecordVo.setContactName(contactEntity.getContactName());
                    visitRecordVo.setTitle(contactEntity.getTitle());
                }
                return visitRecordVo;
            }).collect(Collectors.toList());

        }

        return BaseJsonVo.success(visitRecordVoList);
    }

    /**
     * 保存拜访记录
     * @param visitRecordVo
     * @param userId
     * @return
     */
    @Override
    public BaseJsonVo saveVisitRecord(cc.mirifen.sales.dto.clue.VisitRecordVo visitRecordVo, String userId) {
        VisitRecordEntity visitRecordEntity = new VisitRecordEntity();
        BeanUtils.copyProperties(visitRecordVo, visitRecordEntity);
        // The creator is set on both branches, so an update also overwrites the stored creator
        // with the current user.
        visitRecordEntity.setCreateUserId(userId);
        // The same yyyy-MM-dd pattern used by getClueVisiRecordList, so a date read from that list
        // can be sent back unchanged.
        visitRecordEntity.setVisitDate(DateUtils.StrToDate(visitRecordVo.getVisitDate(), "yyyy-MM-dd"));
        logger.info("拜访记录:{}", visitRecordEntity.toString());

        // A non-null, non-zero id updates only the non-null fields; otherwise the record is
        // inserted with the current time as its create time.
        if (visitRecordVo.getVisitRecordsId() != null && visitRecordVo.getVisitRecordsId() != 0) {
            visitRecordMapper.updateByPrimaryKeySelective(visitRecordEntity);
        } else {
            visitRecordEntity.setCreateTime(new Date());
            visitRecordMapper.insert(visitRecordEntity);
        }

        return BaseJsonVo.success("保存成功");
    }

    /**
     * 删除拜访记录
     * @param visitRecordsId
     * @return
     */
    @Override
    public BaseJsonVo deleteVisiRecord(Integer visitRecordsId) {
        // No existence check is made; the response is success whether or not a row matched the id.
        visitRecordMapper.deleteByPrimaryKey(visitRecordsId);

        return BaseJsonVo.success("");
    }
}

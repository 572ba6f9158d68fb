/*
 * Shared base for the clue cleanup steps: it holds the injected services and the day and count
 * thresholds. Its loop fetches clue-to-distributor relations by follow-up status and date window
 * and hands each to the pool service. releaseClue puts a clue back to WAIT_HANDLE and marks its
 * relation DEL, while deleteClue marks the clue DEL and releases its relations by clue id. Both
 * write a BUSS_TRACK log row first, taking the old value before it is overwritten.
 */
package cc.mirifen.sales.service.clue.clean;

import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.apiinvoke.cms.DistributorInvoke;
import cc.mirifen.sales.entity.clue.ClueDistributorEntity;
import cc.mirifen.sales.entity.clue.ClueLogClassEnum;
import cc.mirifen.sales.entity.clue.ClueLogEntity;
import cc.mirifen.sales.entity.clue.CluePoolEntity;
import cc.mirifen.sales.entity.clue.ClueStatusEnum;
import cc.mirifen.sales.entity.clue.FollowupStatusEnum;
import cc.mirifen.sales.iservice.clue.ClueDistributorInterface;
import cc.mirifen.sales.iservice.clue.ClueLogInterface;
import cc.mirifen.sales.iservice.clue.CluePoolInterface;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.transaction.annotation.Transactional;

/**
 * 清理客户
 */
public class ClueCleanBase {
    /**
     * Built from getClass, so log lines carry the concrete subclass name rather than the base
     * class name.
     */
    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    protected ClueLogInterface clueLogInterface;
    @Autowired
    protected ClueDistributorInterface clueDistributorInterface;
    @Autowired
    protected CluePoolInterface cluePoolInterface;
    @Autowired
    protected DistributorInvoke distributorInvoke;
    /**
     * Minimum number of invalid flags a clue needs before the invalid-clue step deletes it;
     * defaults to 2.
     */
    @Value("${clue.invalidNum:2}")
    protected Integer invalidNum;
    /**
     * Day offset for the status_1 and status_2 windows; status_3 and status_4 read the two fields
     * below the same way.
     */
    @Value("${clue.dayAfterAddWechat:2}")
    protected Integer dayAfterAddWechat;
    @Value("${clue.dayOfNotCommunicated:5}")
    protected Integer dayOfNotCommunicated;
    @Value("${clue.dayOfInquiry:7}")
    protected Integer dayOfInquiry;

    /**
     * Returns success however many relations were found and however each one fared; the per-item
     * results from cluePoolInterface.cleanClue are only logged.
     */
    public BaseJsonVo cleanClue(Integer followupStatus, Date start, Date end, String userId) {
        logger.info("开始清理客户：followupStatus={},start={},end={}", followupStatus, start, end);
        List<ClueDistributorEntity> list = clueDistributorInterface.getClueDistributorEntityList(followupStatus, start, end);
        // A null or empty result skips the loop.
        if (CollectionUtils.isNotEmpty(list)) {
            for (ClueDistributorEntity item : list) {
                BaseJsonVo baseJsonVo = cluePoolInterface.cleanClue(item, userId);
                logger.info("客户:{},清理结果:{}", item.getClueId(), baseJsonVo.isSuccess());
            }
        }
        return BaseJsonVo.success("");
    }

    /**
     * Transactional so the log insert and both updates commit or roll back as one unit when
     * invoked through the Spring proxy.
     */
    @Transactional
    public void releaseClue (CluePoolEntity cluePoolEntity, ClueDistributorEntity clueDistributorEntity, String userId) {
        //商机日志
        ClueLogEntity clueLogEntity = new ClueLogEntity();
        clueLogEntity.setClueId(cluePoolEntity.getClueId());
        // Read before the update below replaces the follow-up status, so the log keeps the prior
        // value.
        clueLogEntity.setStatusFrom(cluePoolEntity.getFollowUpStatus());
        clueLogEntity.setStatusTo(FollowupStatusEnum.WAIT_HANDLE.getValue());
        clueLogEntity.setOperateDesc("商机未更新释放");
        clueLogEntity.setCreateUserId(userId);
        clueLogEntity.setCreateTime(new Date());
        clueLogEntity.setLogClass(ClueLogClassEnum.BUSS_TRACK.getValue());
        clueLogInterface.insertSelective(clueLogEntity);
        //更新商机信息
        cluePoolEntity.setFollowUpStatus(FollowupStatusEnum.WAIT_HANDLE.getValue());
        cluePoolEntity.setUpdateUserId(userId);
        cluePoolEntity.setUpdateTime(new Date());
        cluePoolInterface.updateByPrimaryKeySelective(cluePoolEntity);
        //更新商机与经销商对应关系
        clueDistributorEntity.setStatus(ClueStatusEnum.DEL.getValue());
        clueDistributorEntity.setUpdateTime(new Date());
        clueDistributorEntity.setUpdateUserId(userId);
        clueDistributorInterface.updateByPrimaryKeySelective(clueDistributorEntity);
    }

    public BaseJsonVo deleteClue(CluePoolEntity cluePoolEntity, String userId){
        //商机日志
        ClueLogEntity clueLogEntity = new ClueLogEntity();
        clueLogEntity.setClueId(cluePoolEntity.getClueId());
        // Logs the clue's status, not its follow-up status, as the source value, and must be read
        // before the overwrite below.
        clueLogEntity.setStatusFrom(cluePoolEntity.getStatus());
        clueLogEntity.setStatusTo(ClueStatusEnum.DEL.getValue());
        clueLogEntity.setOperateDesc("商机未更新,设置无效");
        clueLogEntity.setCreateUserId(userId);
        clueLogEntity.setCreateTime(new Date());
        clueLogEntity.setLogClass(ClueLogClassEnum.BUSS_TRACK.getValue());
        clueLogInterface.insertSelective(clueLogEntity);
        //更新商机信息
        cluePoolEntity.setStatus(ClueStatusEnum.DEL.getValue());
        cluePoolEntity.setUpdateUserId(userId);
        cluePoolEntity.setUpdateTime(new Date());
        cluePoolInterface.updateByPrimaryKeySelective(cluePoolEntity);
        //更新商机与经销商对应关系
        clueDistributorInterface.releaseClueDistributor(cluePoolEntity.getClueId(),ClueStatusEnum.DEL.getValue(),userId);
        return BaseJsonVo.success("");
    }
}

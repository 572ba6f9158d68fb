package cc.mirifen.sales.iservice.clue;

import cc.mirifen.framework.common.utils.page.PageForm;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.framework.core.baseclass.BaseInterface;
import cc.mirifen.sales.dto.clue.ClueContactDo;
import cc.mirifen.sales.dto.clue.ClueDistributorQuery;
import cc.mirifen.sales.dto.clue.ClueManager;
import cc.mirifen.sales.dto.clue.CluePoolDo;
import cc.mirifen.sales.dto.clue.CluePoolQuery;
import cc.mirifen.sales.entity.clue.ClueDistributorEntity;
import cc.mirifen.sales.entity.clue.CluePoolEntity;
import cc.mirifen.sales.entity.clue.CluePoolVo;

import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.data.util.Pair;

/**
 * distributeClue has four overloads. Java picks among them by argument types, so two args mean
 * (operationId, date) and three add a clueId. The two seven-argument forms differ only in
 * their first parameter, Integer clueId or CluePoolEntity. A bare null literal there matches both
 * and fails to compile, so a typed null is needed. Pair here is Spring Data's
 * org.springframework.data.util.Pair and is used raw. saveContactInfo has the same signature here
 * and in ClueContactInterface. flagClueInvalid always marks a clue invalid; delete set also deletes
 * it.
 */
public interface CluePoolInterface extends BaseInterface<CluePoolEntity, Integer> {
    /**
     * 分配线索
     *
     * @param operationId
     * @param date
     * @return
     */
    BaseJsonVo distributeClue(String operationId, Date date);

    /**
     * 线索获取
     *
     * @param clueDistributorEntity
     * @param operationId
     * @return
     */
    BaseJsonVo<CluePoolVo> cleanClue(ClueDistributorEntity clueDistributorEntity, String operationId);

    /**
     * 获取经销商ID
     *
     * @param clueId
     * @return
     */
    BaseJsonVo getDistributorId(Integer clueId);

    /**
     * 线索分配
     *
     * @param operationId
     * @param date
     * @param clueId
     * @return
     */
    BaseJsonVo distributeClue(String operationId, Date date, Integer clueId);

    /**
     * 手工分配（修改经销商）
     *
     * @param clueId
     * @param distributorId
     * @param date
     * @param userId
     * @param remark
     * @param distributeType
     * @param followStatus
     * @return
     */
    BaseJsonVo<Map<String, Object>> distributeClue(Integer clueId, Integer distributorId, Date date, String userId, String remark, Integer distributeType, Integer followStatus);

    /**
     * @param cluePoolEntity
     * @param distributorId
     * @param date
     * @param userId
     * @param remark
     * @param distributeType 修改经销商类型
     * @param followUpStatus
     * @return 手動修改經銷商無須傳流水id
     */
    BaseJsonVo<Map<String, Object>> distributeClue(CluePoolEntity cluePoolEntity, Integer distributorId, Date date, String userId, String remark, Integer distributeType, Integer followUpStatus);

    /**
     * 保存跟进动作
     *
     * @param clueId
     * @param followStatus
     * @return
     */
    BaseJsonVo saveFollowClue(Integer clueId, Integer followStatus, String userId, String remark);


    /**
     * 打标签
     *
     * @param time
     * @param currentPage
     * @param pagesize
     * @return
     */

    BaseJsonVo signTag(String time, Integer currentPage, Integer pagesize);

    /**
     * 更新移动端信息
     *
     * @param currentPage
     * @param pagesize
     * @return
     */
    BaseJsonVo initMobileStatus(Integer currentPage, Integer pagesize);

    /**
     * 按流水ID批量打标签
     *
     * @param openId
     * @param tagId
     * @param remark
     * @return
     */
    BaseJsonVo saveSignTagByOpenId(String openId, Integer tagId, String remark);

    /**
     * 删除线索
     *
     * @param clueId
     * @param operationId
     * @param reason
     * @return
     */
    BaseJsonVo deleteClue(Integer clueId, String operationId, String reason);

    /**
     * @param clueId
     * @param userId
     * @param reason
     * @param delete true,标记无效后删除线索
     * @return
     */
    BaseJsonVo flagClueInvalid(Integer clueId, String userId, String reason, boolean delete);


    /**
     * 云销-获取线索列表最新 运营小程序首页用
     *
     * @param cluePoolQuery
     * @return
     */
    PageInfo<CluePoolVo> getClientPoolList(ClueDistributorQuery cluePoolQuery);

    /**
     * 获取线索下拉列表
     *
     * @param pageForm
     * @param userId
     * @param clientName
     * @return
     */
    List<Pair> getCluePoolOptionList(PageForm pageForm, String userId, String clientName);

    /**
     * Looks up by the Integer id and returns the result wrapped in BaseJsonVo.
     */
    BaseJsonVo getCluePool(Integer id);

    BaseJsonVo getCluePoolByOpenId(String openId);

    BaseJsonVo getCustomerType(String customerId);

    /**
     * 自动打标签 (获取关键字对应的标签)
     *
     * @param tagId
     * @param keyword
     * @param followStatus
     */
    BaseJsonVo saveTagKey(Integer tagId, String keyword, Integer followStatus);


    /**
     * Takes both the caller's operationId and a nickName, alongside the clue data.
     */
    BaseJsonVo saveCluePool(CluePoolDo cluePoolDo, String operationId, String nickName);

    /**
     * 公共方法-保存客户信息
     *
     * @Param clueContactDo
     * @Return
     */
    BaseJsonVo saveContactInfo(ClueContactDo clueContactDo);

    /**
     * 公共方法-更新线索
     */
    BaseJsonVo saveCluePoolCustomerInfo(Integer clueId, String openId, String userId);

    /**
     * 云销-外部系统拉取线索信息
     *
     * @return
     */
    BaseJsonVo pullClueDataByToolsData(List<Map> maps);

    /**
     * 按流水ID人工移除流水线索
     * 支持传入流水绑定的选中的若干条线索id
     *
     * @param importId
     * @param toolsId
     * @param user
     * @return
     */
    int batchDeleteByImportId(String importId, String toolsId, String user);

    /**
     * Overload without toolsId.
     */
    int batchDeleteByImportId(String importId, String user);

    /**
     * 外部接口-3个接口共用
     *
     * @param map
     * @param operationId
     * @return
     */
    BaseJsonVo pullClueDataByHistoryData(Map<String, Object> map, String operationId);


    /**
     * Flattened form of the map overload above, with each field passed separately and operationId
     * last.
     */
    BaseJsonVo pullClueDataByHistoryData(String status, String customerName, String customerId, String employeeName, String operationId);

//===============================================================手工分配线索===================================================================================//

    /**
     * 获取分配线索列表
     *
     * @param cluePoolQuery
     * @param userId
     * @return
     */
    List<CluePoolVo> getClueList(CluePoolQuery cluePoolQuery, String userId);

    /**
     * 编辑线索
     *
     * @param clueManager
     * @return
     */
    BaseJsonVo updateCluePool(ClueManager clueManager);
}

/*
 * Declares the /clue endpoints for the clue pool: listing and paging clues, reading one clue by id
 * or openId, and saving or updating it. Clues can be arranged to operators by hand, in batch or by
 * the system, and can be cleaned, deleted and tagged. It also serves option lists such as contact,
 * client, channel and follow-up types. Most methods may throw AuthorizeException. Several, such as
 * autoArrangeClue, cleanClue and deleteByImportId, declare none and name the acting user
 * explicitly through a userId or userNo parameter.
 */
package cc.mirifen.sales.api;

import cc.mirifen.framework.common.utils.exception.AuthorizeException;
import cc.mirifen.framework.common.utils.page.PageForm;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.dto.ItemVo;
import cc.mirifen.sales.dto.clue.ClueDistributorQuery;
import cc.mirifen.sales.dto.clue.ClueManager;
import cc.mirifen.sales.dto.clue.CluePoolDo;
import cc.mirifen.sales.dto.clue.CluePoolQuery;
import cc.mirifen.sales.dto.tag.TagDataQueryVo;
import cc.mirifen.sales.dto.tag.TagInfoDo;
import cc.mirifen.sales.dto.tag.TagTypeDo;

import com.github.pagehelper.PageInfo;

import java.io.IOException;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Every method path is joined under this prefix; for example, arranging a clue is served at
 * /clue/arrangeClue.
 */
@RequestMapping("/clue")
public interface CluePoolApi {

    /**
     * 获取线索池分页列表
     */
    @RequestMapping("/getCluePoolList")
    BaseJsonVo getCluePoolList(ClueDistributorQuery clueDistributorQuery) throws AuthorizeException;

    /**
     * 获取线索池分页列表
     */
    @RequestMapping("/getCluePoolListForCms")
    PageInfo getCluePoolListForCms(@RequestBody Map<String,Object> params);

    /**
     * 获取线索池选项
     */
    @RequestMapping("/getCluePoolOptionList")
    BaseJsonVo getCluePoolOptionList(PageForm pageForm, String customerName) throws AuthorizeException;

    /**
     * 获取线索详细信息
     */
    @RequestMapping("/getCluePool")
    BaseJsonVo getCluePool(Integer id) throws AuthorizeException;

    /**
     * 查询线索信息
     */
    @RequestMapping("/getCluePoolByOpenId")
    BaseJsonVo getCluePoolByOpenId(@RequestParam("openId") String openId);


    /**
     * 查询客户类型
     */
    @RequestMapping("/getCustomerType")
    BaseJsonVo getCustomerType(@RequestParam("customerId") String customerId);

    /**
     * 保存线索信息
     */
    @RequestMapping("/saveCluePool")
    BaseJsonVo saveCluePool(CluePoolDo cluePoolDo, BindingResult br) throws AuthorizeException;

    /**
     * 保存客户信息
     */
    @RequestMapping("/saveCluePoolCustomerInfo")
    BaseJsonVo saveCluePoolCustomerInfo(Integer cluePoolId, String customerId) throws AuthorizeException;



    /**
     * 分配线索
     */
    @RequestMapping("/arrangeClue")
    BaseJsonVo arrangeClue(Integer cluePoolId, Integer operatorId,String remark) throws AuthorizeException;

    /**
     * 转交客户
     */
    @RequestMapping("/batchArrangeClue")
    BaseJsonVo batchArrangeClue(String cluePoolIds, Integer newUserId, String remark) throws AuthorizeException;

    @RequestMapping("/autoArrangeClue")
    BaseJsonVo autoArrangeClue(@RequestParam("date") String date, @RequestParam("userId") String userId);

    /**
     * Needs only a required clueId, whereas arrangeClue also takes an operatorId and a remark.
     */
    @RequestMapping("/arrangeClueBySys")
    BaseJsonVo arrangeClueBySys(@RequestParam("clueId") Integer clueId);


    /**
     * 定时任务清理线索
     */
    @RequestMapping("/cleanClue")
    BaseJsonVo cleanClue(@RequestParam("date") String date, @RequestParam("userId") String userId);

    /**
     * 提交线索
     */
    @RequestMapping("/followClue")
    BaseJsonVo followClue(Integer importId, Integer operatorId, String remark) throws AuthorizeException;

    /**
     * 批量删除线索
     */
    @RequestMapping("/batchDeleteClue")
    BaseJsonVo batchDeleteClue(String importIds,String remark) throws AuthorizeException;

    /**
     * 批量推送分销商
     */
    @RequestMapping("/batchUrgeDistributor")
    BaseJsonVo batchUrgeDistributor(String cluePoolIds,String remark) throws AuthorizeException;

    /**
     * 提交线索-删除
     */
    @RequestMapping("/deleteClue")
    BaseJsonVo deleteClue(Integer importId,String remark) throws AuthorizeException;

    /**
     * 标记线索为无效
     */
    @RequestMapping("/flagClueInvalid")
    BaseJsonVo flagClueInvalid(Integer clueId,String remark) throws AuthorizeException;

    /**
     * Binds a CluePoolDo like saveCluePool but without a BindingResult, so a binding error fails
     * the request instead of reaching the method.
     */
    @RequestMapping("/testsaveCluePool")
    BaseJsonVo testsaveCluePool(CluePoolDo cluePoolDo) throws AuthorizeException;

    /**
     * 获取标签分页列表
     */
    @RequestMapping("/getTagList")
    BaseJsonVo getTagList(TagDataQueryVo tagDataQueryVo) throws AuthorizeException;

    /**
     * 保存标签
     */
    @RequestMapping("/saveTagInfo")
    BaseJsonVo saveTagInfo(TagInfoDo tagInfoDo, BindingResult br) throws AuthorizeException;

    /**
     * 保存标签组
     */
    @RequestMapping("/saveTagGroup")
    BaseJsonVo saveTagGroup(TagTypeDo tagTypeDo, BindingResult br) throws AuthorizeException;

    /**
     * 标签客户
     */
    @RequestMapping("/saveSignTag")
    BaseJsonVo saveSignTag(Integer cluePoolId, Integer tagInfoId) throws AuthorizeException;


    /**
     * 标签客户
     */
    @RequestMapping("/saveSignTagByOpenId")
    BaseJsonVo saveSignTagByOpenId(String openId, Integer tagId,String tagName) throws AuthorizeException;

    /**
     * 打标签
     */
    @RequestMapping("/signTag")
    BaseJsonVo signTag(String customerId);

    /**
     * 删除标签
     */
    @RequestMapping("/removeTag")
    BaseJsonVo removeTag(Integer cluePoolId, Integer tagInfoId) throws AuthorizeException;

    /**
     * 保存关键字
     */
    @RequestMapping("/saveTagKeyword")
    BaseJsonVo saveTagKeyword(Integer tagId, String keyword, Integer id) throws AuthorizeException;

    /**
     * 测试关键字
     */
    @RequestMapping("/testsaveTagKeyword")
    BaseJsonVo testsaveTagKeyword(Integer tagId, String keyword, Integer id) throws AuthorizeException;


    /**
     * 获取erp客户列表
     */
    @RequestMapping("/getClientList4Erp")
    BaseJsonVo getClientList4Erp() throws AuthorizeException;

    /**
     * 获取客户联系记录列表
     */
    @RequestMapping("/getClueVisiRecordList")
    BaseJsonVo getClueVisiRecordList(Integer clueId) throws AuthorizeException;

    /**
     * 获取联系类型
     */
    @RequestMapping("/getContactTypeList")
    BaseJsonVo getContactTypeList() throws AuthorizeException;

    /**
     * 获取客户分类
     */
    @RequestMapping("/getClientTypeList")
    BaseJsonVo getClientTypeList() throws AuthorizeException;

    /**
     * 获取客户等级
     */
    @RequestMapping("/getClientClassList")
    BaseJsonVo<ItemVo> getClientClassList() throws AuthorizeException;



    /**
     * 获取渠道类型
     */
    @RequestMapping("/getChannelTypeList")
    BaseJsonVo<ItemVo> getChannelTypeList() throws AuthorizeException;


    /**
     * 获取主营业务类型
     */
    @RequestMapping("/getMainBusinessList")
    BaseJsonVo<ItemVo> getMainBusinessList() throws AuthorizeException;


    /**
     * Returns the follow-up status options; like the other option getters here it takes no input.
     */
    @RequestMapping("/getFollowupStatusList")
    BaseJsonVo getFollowupStatusList() throws AuthorizeException;

    /**
     * Takes only a clueId, which may arrive as null because it is a boxed Integer with no required
     * flag.
     */
    @RequestMapping("/getDistributorId")
    BaseJsonVo getDistributorId(Integer clueId) throws AuthorizeException;


    /**
     * Returns the clue status options and takes no input.
     */
    @RequestMapping("/getClueStatusList")
    BaseJsonVo getClueStatusList() throws AuthorizeException;

    /**
     * Takes no parameters, so the call is not narrowed to any clue or user by its signature.
     */
    @RequestMapping("/initMobileStatus")
    BaseJsonVo initMobileStatus() throws AuthorizeException;

    /**
     * The vo parameter arrives as one required String, so any structure inside it must be parsed
     * by the implementation rather than bound by Spring.
     */
    @RequestMapping("/pullClueDataByToolsData")
    BaseJsonVo pullClueDataByToolsData(@RequestParam("vo") String vo);


    /**
     * importIds is a single String, as in batchDeleteClue, so several ids travel in one value;
     * unlike batchDeleteClue, it takes no remark.
     */
    @RequestMapping("/batchDeleteByImportId")
    BaseJsonVo batchDeleteByImportId(String importIds) throws AuthorizeException;

    /**
     * Unlike batchDeleteByImportId, it declares no AuthorizeException and takes the acting user as
     * userNo alongside the ids and a remark.
     */
    @RequestMapping("/deleteByImportId")
    BaseJsonVo deleteByImportId(String ids,String userNo,String remark);

    /**
     * The time range, sourceType and userNo all arrive as plain strings, so binding checks none of
     * their formats.
     */
    @RequestMapping("/pullClueDataByHistoryData")
    BaseJsonVo pullClueDataByHistoryData(String startTime,String endTime,String sourceType,String userNo) throws AuthorizeException;

    /**
     * 导出线索池
     */
    @RequestMapping("/exportCluePool")
    void exportCluePool(CluePoolQuery cluePoolQuery, HttpServletResponse httpServletResponse) throws AuthorizeException, IOException;


    @RequestMapping("/updateCluePool")
    BaseJsonVo updateCluePool(@RequestBody ClueManager clueManager) throws AuthorizeException;



}

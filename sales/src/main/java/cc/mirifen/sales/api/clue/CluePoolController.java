/*
 * Exposes the clue-pool endpoints for listing clues, assigning them to salespeople, recording
 * follow-ups, tagging, deleting, importing and exporting. Most handlers first call the inherited
 * getUser, check request input, then hand off to an injected service interface and usually return
 * its BaseJsonVo unchanged. Batch endpoints take comma-separated clue ids and call the matching
 * single-clue service once for each non-empty piece. Cleaning runs every registered
 * ClueCleanHandle in map order. A few system-driven endpoints take a user id as a parameter or use
 * a fixed id literal instead of the session user.
 */
package cc.mirifen.sales.api.clue;

import cc.mirifen.bd.entity.base.vo.BaseCustomerVO;
import cc.mirifen.framework.common.utils.date.DateUtils;
import cc.mirifen.framework.common.utils.exception.AuthorizeException;
import cc.mirifen.framework.common.utils.json.JsonUtils;
import cc.mirifen.framework.common.utils.login.MallUserEntity;
import cc.mirifen.framework.common.utils.page.PageForm;
import cc.mirifen.framework.common.utils.string.StringUtils;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sa.entity.price.vo.BatchCopyPriceVO;
import cc.mirifen.sales.api.BaseController;
import cc.mirifen.sales.api.CluePoolApi;
import cc.mirifen.sales.apiinvoke.bd.ChannelCustomerInvoke;
import cc.mirifen.sales.dto.ItemVo;
import cc.mirifen.sales.dto.clue.ClueDistributorQuery;
import cc.mirifen.sales.dto.clue.ClueManager;
import cc.mirifen.sales.dto.clue.CluePoolDo;
import cc.mirifen.sales.dto.clue.CluePoolQuery;
import cc.mirifen.sales.dto.tag.TagDataQueryVo;
import cc.mirifen.sales.dto.tag.TagInfoDo;
import cc.mirifen.sales.dto.tag.TagListItem;
import cc.mirifen.sales.dto.tag.TagListVo;
import cc.mirifen.sales.dto.tag.TagTypeDo;
import cc.mirifen.sales.entity.clue.CluePoolEntity;
import cc.mirifen.sales.entity.clue.CluePoolVo;
import cc.mirifen.sales.entity.clue.CluePropertyEntity;
import cc.mirifen.sales.entity.clue.CluePropertyTypeEnum;
import cc.mirifen.sales.entity.clue.ClueStatusEnum;
import cc.mirifen.sales.entity.clue.ContactTypeEnum;
import cc.mirifen.sales.entity.clue.FollowupStatusEnum;
import cc.mirifen.sales.iservice.clue.ClueContactInterface;
import cc.mirifen.sales.iservice.clue.ClueDistributorInterface;
import cc.mirifen.sales.iservice.clue.ClueItemInterface;
import cc.mirifen.sales.iservice.clue.CluePoolInterface;
import cc.mirifen.sales.iservice.clue.CluePropertyInterface;
import cc.mirifen.sales.service.clue.clean.ClueCleanHandle;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.github.pagehelper.PageInfo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class CluePoolController extends BaseController implements CluePoolApi {
	protected Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Filled only by the constructor and read only by cleanClue. Being a LinkedHashMap, it keeps
	 * the order in which the injected map was iterated, so the handlers always run in that order.
	 */
	private final Map<String, ClueCleanHandle> clueCleanHandleInterfaces = new LinkedHashMap<>();
	@Autowired
	private CluePoolInterface cluePoolInterface;
	@Autowired
	private ClueDistributorInterface clueDistributorInterface;
	@Autowired
	private ClueItemInterface clueItemInterface;
	@Autowired
	private CluePropertyInterface cluePropertyInterface;
	@Autowired
	private ChannelCustomerInvoke channelCustomerInvoke;
	@Autowired
	private ClueContactInterface clueContactInterface;

	/**
	 * Spring injects every ClueCleanHandle bean into a Map keyed by bean name. The entries are
	 * copied one by one into the ordered field, so an empty map leaves cleanClue with nothing to
	 * run.
	 */
	@Autowired
	public CluePoolController(Map<String, ClueCleanHandle> clueCleanHandleInterfaces){
		this.clueCleanHandleInterfaces.clear();
		clueCleanHandleInterfaces.forEach((k,v)->{
			this.clueCleanHandleInterfaces.put(k,v);
		});

	}

	/**
	 * getUser can stop the request with AuthorizeException before the query runs. The query object
	 * is passed to the service as received, and the page is wrapped in a success response.
	 */
	@Override
	public BaseJsonVo getCluePoolList(ClueDistributorQuery cluePoolQuery) throws AuthorizeException {
		// 获取用户信息
		MallUserEntity userEntity = getUser();
		return BaseJsonVo.success(cluePoolInterface.getClientPoolList(cluePoolQuery));
	}

	/**
	 * Reads an untyped JSON map. userId is only checked for presence: without it an empty PageInfo
	 * comes back and the service is never called. The casts assume Integer page values and a list
	 * of Integers. For example, {"userId":"u","clueIdList":[3,5],"pageSize":20,"currentPage":1}
	 * becomes a query for clues 3 and 5, page 1 of 20.
	 */
	@Override
	public PageInfo getCluePoolListForCms(@RequestBody Map map) {
		if(map.get("userId")==null){
			return new PageInfo();
		}
		logger.info("getCluePoolListForCms:{}", JsonUtils.toJson(map,false));
		ClueDistributorQuery cluePoolQuery=new ClueDistributorQuery();
		// A missing clueIdList becomes an empty list rather than null, so the service never
		// receives a null id list from here.
		cluePoolQuery.setClueIdList(map.get("clueIdList")==null?new ArrayList<>():(List<Integer>) map.get("clueIdList"));
		cluePoolQuery.setPageSize((Integer) map.get("pageSize"));
		cluePoolQuery.setCurrentPage((Integer) map.get("currentPage"));
		logger.info("getCluePoolListForCms:{}", JsonUtils.toJson(cluePoolQuery,false));
		return cluePoolInterface.getClientPoolList(cluePoolQuery);
	}

	/**
	 * The option list is scoped to the current user's id and narrowed by clueName.
	 */
	@Override
	public BaseJsonVo getCluePoolOptionList(PageForm pageForm, String clueName)
			throws AuthorizeException {
		// 获取用户信息
		MallUserEntity userEntity = getUser();
		return BaseJsonVo.success(cluePoolInterface.getCluePoolOptionList(pageForm, userEntity.getUserId(), clueName));
	}

	@Override
	public BaseJsonVo getCluePool(@NotNull(message="客户id 不能为空") Integer clueId) throws AuthorizeException {
		// 获取用户信息
		MallUserEntity userEntity = getUser();
		return cluePoolInterface.getCluePool(clueId);
	}

	@Override
	public BaseJsonVo getCluePoolByOpenId(String openId) {
		return cluePoolInterface.getCluePoolByOpenId(openId);
	}

	@Override
	public BaseJsonVo getCustomerType(String customerId) {
		return cluePoolInterface.getCustomerType(customerId);
	}

	/**
	 * getUser runs before the validation check, so an unauthenticated caller is rejected before
	 * its input is examined.
	 */
	@Override
	public BaseJsonVo saveCluePool(@RequestBody @Valid CluePoolDo cluePoolDo, BindingResult bindingResult) throws AuthorizeException {
		// 获取用户信息
		MallUserEntity userEntity = getUser();
		logger.info("参数:{}",cluePoolDo.toString());

		// All validation messages are joined with no separator, so two failures "A" and "B"
		// produce "AB".
		if (bindingResult.hasErrors()) {
		StringBuffer sb=new StringBuffer();
		for (ObjectError error : bindingResult.getAllErrors()) {
			sb.append(error.getDefaultMessage());
		}
		return BaseJsonVo.error(sb.toString());
	}

		try {
			// Any exception from saving is turned into an error response that carries the
			// exception message.
			return cluePoolInterface.saveCluePool(cluePoolDo, userEntity.getUserId(), userEntity.getUserNick());
		}catch (Exception e){
			return BaseJsonVo.error(e.getMessage());
		}
	}

	/**
	 * openId is checked before clueId, so when both are missing the caller sees only the openId
	 * message.
	 */
	@Override
	public BaseJsonVo saveCluePoolCustomerInfo(Integer clueId, String openId) throws AuthorizeException {
		// 获取用户信息
		MallUserEntity mallUserEntity = getUser();
		if(StringUtils.isEmpty(openId)){
			return BaseJsonVo.paramError("openId不能为空");
		}
		if(clueId==null){
			return BaseJsonVo.paramError("请选择客户");
		}
		return cluePoolInterface.saveCluePoolCustomerInfo(clueId,openId,mallUserEntity.getUserId());
	}

	@Override
	public BaseJsonVo arrangeClue(@NotNull(message="客户id 不能为空") Integer clueId,
                                  @NotNull(message="请选择业务员") Integer distributorId,String remark) throws AuthorizeException {
		// 获取用户信息
		MallUserEntity userEntity = getUser();
		logger.info("客户分配clueId:{},distributorId={},remark={}",clueId, distributorId,remark);
		// Uses the current time, the operator's id, the constant 1 and the UNADD_WECOM follow-up
		// status for a manual assignment.
		BaseJsonVo<Map<String, Object>> result= cluePoolInterface.distributeClue(clueId,distributorId,new Date(),userEntity.getUserId(),
						remark, 1, FollowupStatusEnum.UNADD_WECOM.getValue());
		// When the service call succeeds, the value map must hold "status" and "message". A status
		// of "0" becomes an error with that message and any other status a success with it. A
		// failed result is returned as is.
		if (result.isSuccess()){
			if (Objects.equals(result.getValue().get("status").toString(),"0")) {
				return BaseJsonVo.error(result.getValue().get("message").toString());
			}else {
				return BaseJsonVo
						.success(result.getValue().get("message").toString());
			}
		}
		return result;
	}

	/**
	 * Each handler parses the date again with DateUtils.StrToDate(date,""). A handler's exception
	 * is caught and logged, so the later handlers still run, and the endpoint reports success
	 * whatever the handlers did.
	 */
	@Override
	public BaseJsonVo cleanClue(@RequestParam("date") String date, @RequestParam("userId") String userId) {

		for (Map.Entry<String, ClueCleanHandle> entry : this.clueCleanHandleInterfaces.entrySet()) {
			try {
				logger.info("key:{},value:{}",entry.getKey(),entry.getValue());
				entry.getValue().cleanClue(userId, DateUtils.StrToDate(date,""));
			}catch (Exception e){
				log.error("清洗客户失败",e);
			}
		}
		return BaseJsonVo.success("");
	}

	@Override
	public BaseJsonVo followClue(@NotNull(message="客户id不能为空") Integer clueId,
                                 @NotNull(message="跟进状态不能为空") Integer followStatus,String remark) throws AuthorizeException {
		// 获取用户信息
		MallUserEntity userEntity = getUser();
		logger.info("客户跟进clueId:{},followStatus={},remark={}",clueId,followStatus,remark);
		try {
			// Any exception from saving the follow-up becomes an error response with its message.
			return cluePoolInterface.saveFollowClue(clueId,followStatus,userEntity.getUserId(),remark);
		} catch (Exception e) {
			return BaseJsonVo.error(e.getMessage());
		}
	}

	@Override
	public BaseJsonVo signTag(String time) {
		// The time string is forwarded with the fixed arguments 1 and 20.
		return cluePoolInterface.signTag(time,1,20);
	}

	/**
	 * Tags a clue found by its external user id rather than by clue id. The tag must exist and the
	 * clue is looked up through a probe entity. Tagging uses a fixed operator id literal. Only if
	 * tagging succeeds, and the tag's first item has a follow status, is that status also saved as
	 * a follow-up.
	 */
	@Override
	public BaseJsonVo saveSignTagByOpenId(String openId, Integer tagId, String remark) throws AuthorizeException {
		if(StringUtils.isEmpty(openId)){
			return BaseJsonVo.error("openId不能为空");
		}
		if(tagId==null){
			return BaseJsonVo.error("tagId不能为空");
		}
		logger.info("openId:{},tagId:{},remark:{}",openId,tagId,remark);
		TagListVo tagListVo = clueItemInterface.getTagVo(tagId);
		if(tagListVo==null){
			return BaseJsonVo.error("标签不存在");
		}

		CluePoolEntity cluePoolEntity = new CluePoolEntity();
		cluePoolEntity.setExternalUserId(openId);
		// getSingle replaces the probe, so a null here means no clue has this external user id.
		cluePoolEntity =  cluePoolInterface.getSingle(cluePoolEntity);
		if(cluePoolEntity==null) {
			logger.error("客户:{}不存在",openId);
			return BaseJsonVo.error("客户不存在");
		}
		BaseJsonVo baseJsonVo = cluePropertyInterface.saveSignTag(cluePoolEntity.getClueId(), tagId, "993385231123877888",tagListVo);

		if (baseJsonVo.isSuccess()) {
			if (CollectionUtils.isNotEmpty(tagListVo.getTagItemList()) && tagListVo.getTagItemList().get(0).getFollowStatus() != null) {
				// Only the first tag item decides the follow-up. This call's result is ignored,
				// and the tagging result is what the caller gets.
				cluePoolInterface.saveFollowClue(cluePoolEntity.getClueId(), tagListVo.getTagItemList().get(0).getFollowStatus(), "993385231123877888", "");
			}
		}

		return baseJsonVo;
	}

	@Override
	public BaseJsonVo batchArrangeClue(String clueId, Integer distributorId, String remark)
			throws AuthorizeException {
		// 获取用户信息
		MallUserEntity userEntity = getUser();
		if(StringUtils.isEmpty(clueId)){
			return BaseJsonVo.paramError("未选择客户，最少选择一个客户");
		}
		if(distributorId==null){
			return BaseJsonVo.paramError("请选择业务员!");
		}
		logger.info("输入参数:clueIdList={},distributorId={},remark={}",clueId,distributorId,remark);

		BaseJsonVo<Map<String, Object>> baseJsonVo;
		List<Map<String, Object> > list=new ArrayList<>();
		Date now = new Date();
		// Empty pieces are skipped, so "12,,15" assigns clues 12 and 15. A non-numeric piece
		// throws NumberFormatException from Integer.valueOf after earlier clues are already
		// assigned. All clues share one timestamp.
		for (String item: clueId.split(",")) {
			if(StringUtils.isNotEmpty(item)) {
				logger.info("给客户:{}分配业务员:{}", clueId, distributorId);
				 baseJsonVo = cluePoolInterface.distributeClue(Integer.valueOf(item), distributorId, now,
				userEntity.getUserId(), remark, 1, FollowupStatusEnum.UNADD_WECOM.getValue());

				// Each per-clue value map is collected, including those whose status marks a
				// refusal, so the overall response is a success listing every outcome.
				list.add(baseJsonVo.getValue());
			}
		}
		return BaseJsonVo.success(list);
	}

	@Override
	public BaseJsonVo autoArrangeClue(@RequestParam("date") String date, @RequestParam("userId") String userId) {
		logger.info("开始自动分配客户给业务员,date={},userId={}",date,userId);
		// Uses the user-id and date overload of distributeClue for automatic assignment.
		return cluePoolInterface.distributeClue(userId,DateUtils.StrToDate(date,""));
	}

	/**
	 * Not part of the implemented API contract. It assigns a single clue with the current date and
	 * a fixed id literal as the operator.
	 */
	public BaseJsonVo arrangeClueBySys(@RequestParam("clueId") Integer clueId){
        Date now = DateUtils.currentDate();
		String userId="993385231123877888";
		//指定客户
		return cluePoolInterface.distributeClue(userId,now,clueId);
	}

	@Override
	public BaseJsonVo batchDeleteClue( String clueId, String remark) throws AuthorizeException {
		// 获取用户信息
		MallUserEntity userEntity = getUser();
		if(StringUtils.isEmpty(clueId)){
			return BaseJsonVo.paramError("未选择客户，最少选择一个客户");
		}
		logger.info("输入参数:clueIdList={},remark={}",clueId,remark);
		// Same splitting as batch assignment. Each delete result is ignored, so the response is
		// success even if some deletes fail.
		for (String item: clueId.split(",")) {
			logger.info("删除客户:{}", item);
			if(StringUtils.isNotEmpty(item)) {
				cluePoolInterface.deleteClue(Integer.valueOf(item), userEntity.getUserId(), remark);
			}
		}
		return BaseJsonVo.success("");
	}

	@Override
	public BaseJsonVo batchUrgeDistributor( String clueId, String reminder) throws AuthorizeException {
		logger.info("批量催一下，输入参数:clueIdList={}",clueId);
		List<Map<String, Object> > list=new ArrayList<>();
		BaseJsonVo<Map<String, Object> > baseJsonVo;
		// There is no emptiness check here, but empty pieces are still skipped. Each urge result's
		// value map goes into the returned list.
		for (String item: clueId.split(",")) {
			logger.info("催一下客户:{}", item);
			if(StringUtils.isNotEmpty(item)) {
				logger.info("催促客户:{},{}", clueId,reminder);
				 baseJsonVo = clueDistributorInterface.urgeDistributor(Integer.valueOf(item),  reminder);
				list.add(baseJsonVo.getValue());
			}
		}
		return BaseJsonVo.success(list);
	}

	@Override
	public BaseJsonVo deleteClue(@NotNull(message="客户id 不能为空") Integer clueId,String remark) throws AuthorizeException {
		// 获取用户信息
		MallUserEntity userEntity = getUser();
		logger.info("删除客户clueId:{},remark={}",clueId,remark);
		// The service's result is returned unchanged.
		return cluePoolInterface.deleteClue(clueId,userEntity.getUserId(),remark);
	}

	@Override
	public BaseJsonVo flagClueInvalid(@NotNull(message="客户id 不能为空") Integer clueId,String remark) throws AuthorizeException {
		// 获取用户信息
		MallUserEntity userEntity = getUser();
		// The trailing false is passed as given to flagClueInvalid.
		return cluePoolInterface.flagClueInvalid(clueId,userEntity.getUserId(),remark,false);
	}

	@Override
	public BaseJsonVo testsaveCluePool(CluePoolDo cluePoolDo) throws AuthorizeException {
		// Saves with a fixed user id and nick in place of the session user.
		return cluePoolInterface.saveCluePool(cluePoolDo, "3082133806849985211", "测试");
	}

	/**
	 * A tag is stored as a clue property of type TAG whose key is the tag id as text. The matching
	 * row is found and deleted by primary key. "Deleted" is reported even when no row matched.
	 */
	@Override
	public BaseJsonVo removeTag(@NotNull(message="客户id 不能为空") Integer clueId,@NotNull(message="标签id不能为空") Integer tagId) throws AuthorizeException {
		// 获取用户信息
		MallUserEntity userEntity = getUser();
		logger.info("移除标签:{}",clueId,tagId);
		CluePropertyEntity cluePropertyEntity=new CluePropertyEntity();
		cluePropertyEntity.setClueId(clueId);
		cluePropertyEntity.setPropertyType(CluePropertyTypeEnum.TAG.getValue());
		cluePropertyEntity.setPropertyKey(tagId.toString());
		cluePropertyEntity=cluePropertyInterface.getSingle(cluePropertyEntity,0L);
		if(cluePropertyEntity!=null){
			cluePropertyInterface.deleteByPrimaryKey(cluePropertyEntity.getPropertyId());
		}
		return BaseJsonVo.success("删除成功");
	}

	@Override
	public BaseJsonVo saveTagKeyword(Integer tagId, String keyword,Integer followStatus) throws AuthorizeException {
		// 获取用户信息
		MallUserEntity userEntity = getUser();
		if(tagId==null){
			return BaseJsonVo.error("标签id不能为空");
		}
		if(StringUtils.isEmpty(keyword)){
			return BaseJsonVo.error("关键词不能为空");
		}
		if(followStatus!=null) {
			// Bounds are inclusive: any value from the enum's minimum to its maximum value is
			// accepted, and null skips the check.
			if (followStatus < FollowupStatusEnum.getMin().getValue() || followStatus > FollowupStatusEnum.getMax().getValue()) {
				return BaseJsonVo.error("跟进状态值错误");
			}
		}
		logger.info("tagId={},keyword={},跟进状态={}",tagId,keyword,followStatus);
		try {
			// Decoding happens after the emptiness check. URLDecoder turns "+" into a space, so
			// "a+b" is stored as "a b". UTF-8 is always supported, so the catch keeps the raw
			// keyword only in theory.
			keyword= URLDecoder.decode(keyword,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			logger.error("解码异常",e);
		}
		return cluePoolInterface.saveTagKey(tagId,keyword,followStatus);
	}

	/**
	 * Same checks and decoding as saveTagKeyword but without getUser.
	 */
	@Override
	public BaseJsonVo testsaveTagKeyword(Integer tagId, String keyword,Integer followStatus)
			throws AuthorizeException {
		if(tagId==null){
			return BaseJsonVo.error("标签id不能为空");
		}
		if(StringUtils.isEmpty(keyword)){
			return BaseJsonVo.error("关键词不能为空");
		}
		if(followStatus!=null) {
			if (followStatus < FollowupStatusEnum.getMin().getValue() || followStatus > FollowupStatusEnum.getMax().getValue()) {
				return BaseJsonVo.error("跟进状态值错误");
			}
		}
		logger.info("tagId={},keyword={},跟进状态={}",tagId,keyword,followStatus);
		try {
			keyword= URLDecoder.decode(keyword,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			logger.error("解码异常",e);
		}
		return cluePoolInterface.saveTagKey(tagId,keyword,followStatus);
	}


	@Override
	public BaseJsonVo getClientList4Erp() {
		// Customer ids, price ids and area are sent as empty lists, and only the department list
		// narrows the remote query.
		BatchCopyPriceVO batchCopyPriceVO = new BatchCopyPriceVO();
		List<String> department = new ArrayList<>();
		List<String> custIds = new ArrayList<>();
		List<String> priceIds = new ArrayList<>();
		List<String> area = new ArrayList<>();
		batchCopyPriceVO.setCustIds(custIds);
		batchCopyPriceVO.setPriceIds(priceIds);
		batchCopyPriceVO.setArea(area);
		batchCopyPriceVO.setPriceTypeCopy(null);
		department.add("用户推广中心-线下经销业务");
		department.add("用户推广中心-TOB分销电商");
		department.add("用户推广中心-线下直营业务");
		department.add("用户推广中心-KA电商");
		department.add("用户推广中心-分销电商");
		department.add("用户推广中心-分销电商(每日元气)");
		batchCopyPriceVO.setDepartment(department);
		List<BaseCustomerVO> list = channelCustomerInvoke.getListWithByParm(batchCopyPriceVO);
		// 只过滤出“用户推广中心”（字段：departmentName 值为：用户推广中心-）状态:Y 启动
		// （status:Y）的数据,剩余的不返回
		return BaseJsonVo.success(
				CollectionUtils.isEmpty(list) ? new ArrayList<>() : list.stream()
						.filter(c -> c.getDepartmentName().startsWith("用户推广中心-")
									&& Objects.equals(c.getStatus(), "Y"))
						.collect(Collectors.toList()));
	}


	@Override
	public BaseJsonVo getClueVisiRecordList(Integer clueId) throws AuthorizeException {
		// 获取用户信息
		MallUserEntity userEntity = getUser();
		return clueContactInterface.getClueVisiRecordList(clueId);
	}

	@Override
	public BaseJsonVo getContactTypeList() throws AuthorizeException {
		return BaseJsonVo.success(ContactTypeEnum.getList());
	}

	/**
	 * Like saveSignTagByOpenId, the tag must exist first, but the operator is the session user and
	 * no follow-up status is applied.
	 */
	@Override
	public BaseJsonVo saveSignTag(@NotNull(message="客户id不能为空") Integer clueId,@NotNull(message="标签id不能为空") Integer tagId) throws AuthorizeException {
		// 获取用户信息
		MallUserEntity userEntity = getUser();
		logger.info("打标签输入参数,clueId:{},tagId={}",clueId,tagId);

		TagListVo tagListVo = clueItemInterface.getTagVo(tagId);
		if(tagListVo==null){
			return BaseJsonVo.error("标签不存在");
		}

		return cluePropertyInterface.saveSignTag(clueId, tagId, userEntity.getUserId(),tagListVo);
	}

	@Override
	public BaseJsonVo getTagList(TagDataQueryVo tagDataQueryVo) throws AuthorizeException {
		// 获取用户信息
		getUser();
		return clueItemInterface.getTagVoList(tagDataQueryVo);
	}

	@Override
	public BaseJsonVo saveTagInfo(@Valid TagInfoDo tagInfoDo, BindingResult bindingResult) throws AuthorizeException {
		// 获取用户信息
		MallUserEntity userEntity = getUser();
		logger.info("保存标签:{}",tagInfoDo.toString());

		// Errors are joined with no separator, as in saveCluePool.
		if (bindingResult.hasErrors()) {
			StringBuffer sb=new StringBuffer();
			for (ObjectError error : bindingResult.getAllErrors()) {
				sb.append(error.getDefaultMessage());
			}
			return BaseJsonVo.error(sb.toString());
		}

		return clueItemInterface.saveTag(tagInfoDo,userEntity.getUserId());
	}

	@Override
	public BaseJsonVo saveTagGroup(@Valid TagTypeDo tagTypeDo, BindingResult bindingResult) throws AuthorizeException {
		// 获取用户信息
		MallUserEntity userEntity = getUser();

		// Only the first validation message is returned to the caller.
		if (bindingResult.hasErrors()) {
			return BaseJsonVo.error(bindingResult.getAllErrors().get(0).getDefaultMessage());
		}
		if (bindingResult.hasErrors()) {
			StringBuffer sb=new StringBuffer();
			for (ObjectError error : bindingResult.getAllErrors()) {
				sb.append(error.getDefaultMessage());
			}
			return BaseJsonVo.error(sb.toString());
		}

		return clueItemInterface.saveTagGroup(tagTypeDo,userEntity.getUserId());
	}

	/**
	 * Like the lookups after it, this needs a session user but only wraps the service's or enum's
	 * list in a success response.
	 */
	@Override
	public BaseJsonVo<ItemVo> getClientClassList() throws AuthorizeException {
		// 获取用户信息
		MallUserEntity userEntity = getUser();
		return BaseJsonVo.success(clueItemInterface.getClientClassList());
	}

	@Override
	public BaseJsonVo getClientTypeList() throws AuthorizeException {
		// 获取用户信息
		MallUserEntity userEntity = getUser();
		return BaseJsonVo.success(clueItemInterface.getClientTypeList());
	}

	@Override
	public BaseJsonVo<ItemVo> getChannelTypeList() throws AuthorizeException {
		// 获取用户信息
		MallUserEntity userEntity = getUser();
		return BaseJsonVo.success(clueItemInterface.getClientChannList());
	}

	@Override
	public BaseJsonVo<ItemVo> getMainBusinessList() throws AuthorizeException{
		// 获取用户信息
		MallUserEntity userEntity = getUser();
		return BaseJsonVo.success(clueItemInterface.getMainBusinessList());
	}

	@Override
	public BaseJsonVo getFollowupStatusList() throws AuthorizeException {
		// 获取用户信息
		MallUserEntity userEntity = getUser();
		return BaseJsonVo.success(FollowupStatusEnum.getList());
	}

	@Override
	public BaseJsonVo getDistributorId(Integer clueId) {
		// Needs no session user, and the service's result is returned unchanged.
		return cluePoolInterface.getDistributorId(clueId);
	}

	@Override
	public BaseJsonVo getClueStatusList() throws AuthorizeException {
		// 获取用户信息
		MallUserEntity userEntity = getUser();
		return BaseJsonVo.success(ClueStatusEnum.getList());
	}

	@Override
	public BaseJsonVo initMobileStatus() throws AuthorizeException {
		// 获取用户信息
		MallUserEntity userEntity = getUser();
		// Runs with the fixed arguments 1 and 50, and success is reported regardless of the
		// outcome.
		cluePoolInterface.initMobileStatus(1,50);
		return  BaseJsonVo.success("");
	}

	@Override
	public BaseJsonVo pullClueDataByToolsData(String vo) {
		System.out.println("接受参数vo："+vo);
		// fastjson parses the body as a JSON array of maps, so malformed JSON throws before the
		// service is reached.
		return  cluePoolInterface.pullClueDataByToolsData(JSONArray.parseArray(vo,Map.class));
	}

	@Override
	public BaseJsonVo batchDeleteByImportId(String importId) throws AuthorizeException{
		// 获取用户信息
		MallUserEntity userEntity = getUser();
		// Result codes: a positive count is success, -1 means a missing parameter, -2 means the
		// rows predate today, -3 means deleting system-imported rows failed, and 0 or any other
		// value means nothing was deleted.
		int i = cluePoolInterface.batchDeleteByImportId(importId,userEntity.getUserNick());
		if(i>0){
			return  BaseJsonVo.success("成功删除");
		}else if(i==-1){
			return  BaseJsonVo.error("参数为空");
		}else if(i==-2){
			return  BaseJsonVo.error("不能删除今天以前的数据");
		}else if(i==-3){
			return  BaseJsonVo.error("删除数据系统导入数据失败 ");
		}else{
			return  BaseJsonVo.error("没有可删除的数据");
		}
	}

	@Override
	public BaseJsonVo deleteByImportId(String importId,String toolsId,String userNick) {
		// This overload returns only -1 or a count. Zero, or any negative value other than -1, is
		// reported as nothing to delete.
		int i = cluePoolInterface.batchDeleteByImportId(importId,toolsId,userNick);
		if(i>0){
			return  BaseJsonVo.success("成功删除");
		}else if(i==-1){
			return  BaseJsonVo.error("参数为空");
		}else{
			return  BaseJsonVo.error("没有可删除的数据");
		}
	}

	@Override
	public BaseJsonVo pullClueDataByHistoryData(String status, String customerName, String customerId,String employeeName) throws AuthorizeException {
		// 获取用户信息
		MallUserEntity userEntity = getUser();

		try {
			logger.info("接收参数status:{},billingName={},customerId={},employeeName={}",status,customerName,customerId,employeeName);

			// status is required. The other filters may be empty, and any exception becomes a
			// generic import-failed error.
			if(StringUtils.isEmpty(status)){
				return BaseJsonVo.error("参数为空,导入失败");
			}
			return cluePoolInterface.pullClueDataByHistoryData(status,customerName,customerId,employeeName,userEntity.getUserId());
		}catch (Exception e){
			e.printStackTrace();
			return BaseJsonVo.error("导入失败");
		}

	}

	@Override
	public void exportCluePool(CluePoolQuery query, HttpServletResponse response) throws AuthorizeException,IOException {
		//获取用户信息
		MallUserEntity userEntity = getUser();

		// With no paging given, the export takes page 1 with up to 10000 rows.
		if(query.getCurrentPage() == null){
			query.setCurrentPage(1);
		}
		if(query.getPageSize() == null){
			query.setPageSize(10000);
		}

		try {
			response.setContentType("application/vnd.ms-excel");
			response.setCharacterEncoding("utf-8");
			// The date-prefixed name is URL-encoded so that non-ASCII text survives in the
			// Content-disposition header.
			String fileName = URLEncoder.encode(DateUtils.date() + "客户", "UTF-8");
			response.setHeader("Content-disposition", "attachment;filename=" + fileName + ".xlsx");

			// autoCloseStream(FALSE) leaves the servlet output stream open for the container to
			// close.
			EasyExcel.write(response.getOutputStream(), CluePoolVo.class).autoCloseStream(Boolean.FALSE).
					sheet("客户")
					.doWrite(cluePoolInterface.getClueList(query,userEntity.getUserId()));
		} catch (Exception e) {
			logger.error("导出失败",e);
			// 重置response
			response.reset();
			response.setContentType("application/json");
			response.setCharacterEncoding("utf-8");
			Map<String, String> map = new HashMap<String, String>();
			map.put("status", "failure");
			map.put("message", "下载文件失败" + e.getMessage());
			response.getWriter().println(JSON.toJSONString(map));
		}
	}

	@Override
	public BaseJsonVo updateCluePool(@RequestBody ClueManager clueManager) throws AuthorizeException {
		logger.info("变更客户经理 {}",clueManager.toString());
		// The manager change is passed to the service, which alone decides the result.
		return cluePoolInterface.updateCluePool(clueManager);
	}

}

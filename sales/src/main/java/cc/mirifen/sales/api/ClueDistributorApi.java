/*
 * Declares endpoints that list a clue's distributors, urge a distributor with a remark, and query
 * clues through a ClueDistributorQuery. The query comes in three variants, by sales, by group and
 * by admin.
 */
package cc.mirifen.sales.api;

import cc.mirifen.framework.common.utils.exception.AuthorizeException;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.dto.clue.ClueDistributorQuery;

import org.springframework.web.bind.annotation.RequestMapping;

/**
 * No type-level prefix exists here, so every method path must keep the /clueDistributor segment
 * for the URLs to stay under it.
 */
public interface ClueDistributorApi {

    /**
     * 获取经销商客户分页列表
     */
    @RequestMapping("/clueDistributor/getDistributorList")
    BaseJsonVo getDistributorList(Integer clueId) throws AuthorizeException;


    /**
     * 企微-催促分销商
     */
    @RequestMapping("/clueDistributor/urgeDistributor")
    BaseJsonVo urgeDistributor(Integer clueId,String remark) throws AuthorizeException;

    /**
     * 查询销售线索
     */
    @RequestMapping("/clueDistributor/getClueListBySales")
    BaseJsonVo getClueListBySales(ClueDistributorQuery clueDistributorQuery) throws AuthorizeException;


    /**
     * 查询销售线索
     */
    @RequestMapping("/clueDistributor/getClueListByGroup")
    BaseJsonVo getClueListByGroup(ClueDistributorQuery clueDistributorQuery) throws AuthorizeException;


    /**
     * 查询销售线索
     */
    @RequestMapping("/clueDistributor/getClueListByAdmin")
    BaseJsonVo getClueListByAdmin(ClueDistributorQuery clueDistributorQuery) throws AuthorizeException;




}

package cc.mirifen.sales.entity.clue;

/**
 * A clue as a distributor sees it; same shape as CluePoolVo (as ClueDistributorQuery extends CluePoolQuery).
 */
public class ClueDistributorVo extends CluePoolVo {
}

/*
 * Visit record service offering only the generic BaseInterface operations on VisitRecordEntity by
 * Integer id.
 */
package cc.mirifen.sales.iservice.clue;

import cc.mirifen.framework.core.baseclass.BaseInterface;
import cc.mirifen.sales.entity.clue.VisitRecordEntity;

public interface VisitRecordInterface extends BaseInterface<VisitRecordEntity, Integer> {
}

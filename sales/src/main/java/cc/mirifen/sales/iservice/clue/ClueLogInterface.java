/*
 * Clue log service offering only the generic BaseInterface operations, keyed by Integer.
 */
package cc.mirifen.sales.iservice.clue;

import cc.mirifen.framework.core.baseclass.BaseInterface;
import cc.mirifen.sales.entity.clue.ClueLogEntity;

public interface ClueLogInterface extends BaseInterface<ClueLogEntity, Integer> {
}

/*
 * Wraps a raw list of untyped maps, so nothing checks the keys or values that each imported row
 * holds.
 */
package cc.mirifen.sales.dto.clue;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ClueImportVo implements Serializable {

    private List<Map> lst;

    public List<Map> getLst() {
        return lst;
    }

    public void setLst(List<Map> lst) {
        this.lst = lst;
    }
}

package cc.mirifen.framework.common.utils.jqgridData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the framework's grid page: the rows of one page.
 */
public class JqGridData<T> implements Serializable {

    private List<T> rows = new ArrayList<>();

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }
}

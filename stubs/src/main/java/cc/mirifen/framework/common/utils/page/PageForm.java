package cc.mirifen.framework.common.utils.page;

import java.io.Serializable;

/**
 * Stand-in for the framework's paging form: page number (from 1) and page size.
 */
public class PageForm implements Serializable {

    private int currentPage = 1;

    private int pageSize = 10;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}

/*
 * Maps the log table with only its generated integer primary key, so an object of it carries
 * nothing but logId.
 */
package cc.mirifen.sales.entity.log;

import java.io.Serializable;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "log")
public class LogEntity implements Serializable {
    @Id
    @GeneratedValue(generator = "JDBC")
    private Integer logId;

    private static final long serialVersionUID = 1607024355L;

    public Integer getLogId() {
        return logId;
    }

    public void setLogId(Integer logId) {
        this.logId = logId;
    }
}

package cc.mirifen.framework.common.enums.oss;

/**
 * Stand-in for the framework's object-store folders.
 */
public enum AliyunOSSDir {
    EXPORTFILE_STORAGE("exportfile/");

    private final String path;

    AliyunOSSDir(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

package com.zenrivio.csp.internal.base.database;

/**
 * The CSP databases, each kept in its own file.
 */
public enum DBCategory {
    CORE("csp.db"),
    PP("csp_pp.db"),
    REPORT("csp_report.db"),
    IAC("csp_iac.db");

    private final String dbFileName;

    DBCategory(String dbFileName) {
        this.dbFileName = dbFileName;
    }

    public String getDBFileName() {
        return dbFileName;
    }
}

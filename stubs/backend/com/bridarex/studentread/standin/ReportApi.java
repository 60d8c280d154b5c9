/*
 * Backend stand-in (see Backend): the study report and the mooncake records, computed from what
 * the other areas record.
 */
package com.bridarex.studentread.standin;

public class ReportApi {
    private final Backend backend;

    ReportApi(Backend b) {
        backend = b;
    }
}

package com.renmeno.juddi.error;

import com.renmeno.juddi.datatype.response.DispositionReport;
import com.renmeno.juddi.datatype.response.ErrInfo;
import com.renmeno.juddi.datatype.response.Result;

import jeus.uddi.v3.util.ErrorCodes;

/**
 * A failed request. It carries the dispositionReport sent back in the fault: one result with the
 * UDDI error number, the error code and the message (the code's description when no message is
 * given). Without a more precise subclass the error is E_fatalError.
 */
public class RegistryException extends Exception {
    private DispositionReport dispositionReport;

    public RegistryException(String message) {
        this(message, ErrorCodes.E_FATAL_ERROR_NO, ErrorCodes.E_FATAL_ERROR, ErrorCodes.E_FATAL_ERROR_DESC);
    }

    /** A wrapped RegistryException keeps its own report. */
    public RegistryException(Exception cause) {
        super(cause);
        // The outer exception shares the same report object, so changes to one show in both. A
        // null cause throws NullPointerException at getMessage.
        if (cause instanceof RegistryException) {
            dispositionReport = ((RegistryException) cause).getDispositionReport();
        } else {
            dispositionReport = report(ErrorCodes.E_FATAL_ERROR_NO, ErrorCodes.E_FATAL_ERROR,
                    cause.getMessage() != null ? cause.getMessage() : ErrorCodes.E_FATAL_ERROR_DESC);
        }
    }

    /**
     * The description is used in the report only when the message is null, while getMessage()
     * still returns null. For example, new BusyException(null) reports E_BUSY_DESC.
     */
    protected RegistryException(String message, int errno, String errCode, String description) {
        super(message);
        dispositionReport = report(errno, errCode, message != null ? message : description);
    }

    /**
     * Each report built here holds exactly one Result.
     */
    private static DispositionReport report(int errno, String errCode, String errMsg) {
        DispositionReport report = new DispositionReport();
        report.addResult(new Result(errno, new ErrInfo(errCode, errMsg)));
        return report;
    }

    public DispositionReport getDispositionReport() {
        return dispositionReport;
    }
}

/*
 * Stand-in for the BS2 SDK's progress of a transfer.
 */
package com.yy.yycloud.bs2.transfer;

public interface TransferProgress {
    long getBytesTransferred();

    long getTotalBytesToTransfer();

    /** A fraction from 0 to 1, or -1 when the total is unknown. */
    double getPercentTransferred();
}

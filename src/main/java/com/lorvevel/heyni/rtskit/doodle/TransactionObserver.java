package com.lorvevel.heyni.rtskit.doodle;

import java.util.List;

public interface TransactionObserver {

    /**
     * This method will be called when any transaction occurs, providing you
     * the transactions themselves.
     * @param transactions object of transactions.
     */
    void onTransaction(List<Transaction> transactions);
}

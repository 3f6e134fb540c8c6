package com.lorvevel.heyni.rtskit.doodle;

/**
 * One whiteboard change passed to TransactionObserver.
 */
public class Transaction {
}

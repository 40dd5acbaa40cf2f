/*
 * Defines the single pay() entry point that payment channel handlers implement.
 */
package cn.lanlarex.www.pay.channel;

/**
 * payment processor
 */
public interface PayHandler {

    void pay();
}

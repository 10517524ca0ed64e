/*
 * First step of the entry startup chain: when it fires, it requests the available events and hands
 * them to EntryListCallback.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;
import com.jalvato.xiche.lib.api.Event;

class EntryLoadCallback implements Callback {
    final PageEntry entry;

    EntryLoadCallback(PageEntry entry) {
        this.entry = entry;
    }

    @Override
    public void onResult(Object result) {
        Event.getAvailableEvents(
                new EntryListCallback(this)
        );
    }
}

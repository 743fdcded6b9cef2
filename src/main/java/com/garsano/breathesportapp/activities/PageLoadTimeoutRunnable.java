/*
 * Run on its own thread by WebViewScreenClient at each page start. It waits 60 seconds, then, if
 * the activity still has isLoading set, hides progress and shows a loading-trouble message.
 */
package com.garsano.breathesportapp.activities;

class PageLoadTimeoutRunnable
        implements Runnable {
    final WebViewScreenClient webClient;

    PageLoadTimeoutRunnable(WebViewScreenClient paramWebViewScreenClient) {
        this.webClient = paramWebViewScreenClient;
    }

    @Override
    public void run() {
        try {
            // An interrupt ends the wait early, but the isLoading check still runs.
            Thread.sleep(60000L);
        } catch (InterruptedException localInterruptedException) {
            localInterruptedException.printStackTrace();
        }
        if (this.webClient.activity.isLoading) {
            this.webClient.activity.hideProgress();
            this.webClient.activity.showMessage("Oops!", "We are having trouble loading this page. Please check back later.");
        }
    }
}

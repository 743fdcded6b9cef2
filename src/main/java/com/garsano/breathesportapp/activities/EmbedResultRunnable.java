/*
 * Posted by EmbedFetchThread to its handler. When run, it passes the fetched JSON array and the
 * elapsed fetch time to the thread's callbackActivity.onEmbedFetched, on the thread the handler
 * serves.
 */
package com.garsano.breathesportapp.activities;

import org.json.JSONArray;

class EmbedResultRunnable
  implements Runnable
{
  final EmbedFetchThread embedThread;
  final JSONArray array;
  final long elapsedMillis;

  EmbedResultRunnable(EmbedFetchThread paramEmbedFetchThread, JSONArray paramJSONArray, long paramLong)
  {
    this.embedThread = paramEmbedFetchThread;
    this.array = paramJSONArray;
    this.elapsedMillis = paramLong;
  }

  @Override
  public void run()
  {
    this.embedThread.callbackActivity.onEmbedFetched(this.array, this.elapsedMillis);
  }
}

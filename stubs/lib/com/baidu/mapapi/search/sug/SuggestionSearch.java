// Stand-in for the Baidu map SDK (not served by any registry here): place suggestions. No place service is reachable here, so every request answers an empty list.
package com.baidu.mapapi.search.sug;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public void requestSuggestion(SuggestionSearchOption option) {
        if (listener != null) {
            listener.onGetSuggestionResult(new SuggestionResult());
        }
    }

    public void destroy() {
        listener = null;
    }
}

// Stand-in for TextBannerView (com.superluo.textbannerlibrary), not served by any registry:
// told which text the banner showed when it was tapped.
package com.superluo.textbannerlibrary;

public interface ITextBannerItemClickListener {
    void onItemClick(String data, int position);
}

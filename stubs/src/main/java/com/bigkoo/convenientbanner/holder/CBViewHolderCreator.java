// Stand-in for ConvenientBanner 2.0.5 (com.bigkoo.convenientbanner): makes one Holder for each banner page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}

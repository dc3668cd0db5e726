/*
 * Members injector for AppDelegate. injectMembers fetches an ActivityLifecycle from the provider
 * and writes it into the delegate's protected component field. The static injectComponent does the
 * same assignment for a given value, which works because this class shares AppDelegate's package.
 */
package com.dravator.xinhuasdk.base.delegate;

import com.dravator.xinhuasdk.integration.ActivityLifecycle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppDelegateMembersInjector implements MembersInjector<AppDelegate>
{
    private final Provider<ActivityLifecycle> provider;

    public AppDelegateMembersInjector(Provider<ActivityLifecycle> provider)
    {
        this.provider = provider;
    }

    public static MembersInjector<AppDelegate> create(Provider<ActivityLifecycle> provider)
    {
        return new AppDelegateMembersInjector(provider);
    }

    @Override
    public void injectMembers(AppDelegate instance)
    {
        injectComponent(instance, provider.get());
    }

    public static void injectComponent(AppDelegate instance, ActivityLifecycle component)
    {
        instance.component = component;
    }
}

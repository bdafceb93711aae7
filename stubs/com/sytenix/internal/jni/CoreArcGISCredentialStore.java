package com.sytenix.internal.jni;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the map SDK's native core credential store (the core library is not available):
 * credentials kept by server URL, reporting each change to the callbacks set on it.
 */
public class CoreArcGISCredentialStore {
    private final Map<String, CoreArcGISCredential> mCredentials = new LinkedHashMap<>();
    private CoreCredentialAddedCallbackListener mAdded;
    private CoreCredentialRemovedCallbackListener mRemoved;
    private CoreCredentialUpdatedCallbackListener mUpdated;
    private CoreAllCredentialsRemovedCallbackListener mAllRemoved;

    public void add(CoreArcGISCredential credential) {
        addForURL(credential, credential.getURL());
    }

    public void addForURL(CoreArcGISCredential credential, String url) {
        CoreArcGISCredential old = mCredentials.put(url, credential);
        if (old == null && mAdded != null) {
            mAdded.credentialAdded(credential, url);
        } else if (old != null && mUpdated != null) {
            mUpdated.credentialUpdated(credential, url);
        }
    }

    public CoreArcGISCredential getCredential(String url) {
        return mCredentials.get(url);
    }

    public CoreArray getCredentials() {
        return toArray(new ArrayList<>(mCredentials.values()));
    }

    public boolean remove(CoreArcGISCredential credential) {
        boolean removed = false;
        for (String url : new ArrayList<>(mCredentials.keySet())) {
            if (mCredentials.get(url) == credential) {
                mCredentials.remove(url);
                removed = true;
                if (mRemoved != null) {
                    mRemoved.credentialRemoved(credential, url);
                }
            }
        }
        return removed;
    }

    public CoreArray removeCredentials(String url) {
        List<CoreArcGISCredential> removed = new ArrayList<>();
        CoreArcGISCredential credential = mCredentials.remove(url);
        if (credential != null) {
            removed.add(credential);
            if (mRemoved != null) {
                mRemoved.credentialRemoved(credential, url);
            }
        }
        return toArray(removed);
    }

    public void removeAll() {
        mCredentials.clear();
        if (mAllRemoved != null) {
            mAllRemoved.allCredentialsRemoved();
        }
    }

    public void setCredentialAddedCallback(CoreCredentialAddedCallbackListener listener) {
        this.mAdded = listener;
    }

    public void setCredentialRemovedCallback(CoreCredentialRemovedCallbackListener listener) {
        this.mRemoved = listener;
    }

    public void setCredentialUpdatedCallback(CoreCredentialUpdatedCallbackListener listener) {
        this.mUpdated = listener;
    }

    public void setAllCredentialsRemovedCallback(CoreAllCredentialsRemovedCallbackListener listener) {
        this.mAllRemoved = listener;
    }

    private static CoreArray toArray(List<CoreArcGISCredential> credentials) {
        CoreArrayBuilder builder = CoreArray.createBuilder(CoreElementType.VARIANT);
        for (CoreArcGISCredential credential : credentials) {
            builder.add(CoreElement.fromClientReference(credential));
        }
        return builder.moveToArray();
    }
}

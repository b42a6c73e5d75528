package com.yf.module_basetool.data.source;

import com.yf.module_basetool.data.source.local.LocalDataSource;
import com.yf.module_basetool.data.source.remote.RemoteDataSource;

/**
 * The user's data for the presenters: stored locally (LocalDataSource) or asked of the server
 * (RemoteDataSource).
 */
public class UserRepository {

    public final LocalDataSource mLocalDataSource;
    public final RemoteDataSource mRemoteDataSource;

    public UserRepository(LocalDataSource localDataSource, RemoteDataSource remoteDataSource) {
        mLocalDataSource = localDataSource;
        mRemoteDataSource = remoteDataSource;
    }
}

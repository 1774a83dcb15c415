// Stand-in for the AWS Lambda invoker's payload binder interface.
package com.amazonaws.mobileconnectors.lambdainvoker;

public interface LambdaDataBinder {
    <T> T deserialize(byte[] content, Class<T> clazz);

    byte[] serialize(Object object);
}

package app.lambda;

import app.datastore.ActionParams;

/** A function of action parameters. */
public interface LambdaFunction {
    Object invoke(ActionParams params);
}

package app.tensorflow.inference;

import android.content.res.AssetManager;

import java.util.ArrayList;
import java.util.List;

import org.tensorflow.Graph;
import org.tensorflow.Session;
import org.tensorflow.Tensor;
import org.tensorflow.contrib.android.RunStats;

import app.tensorflow.wrap.SessionHolder;

/**
 * The segmentation graph with its session and the feeds and fetches of the current run, which
 * SegmentTask fills, runs and reads. The model is the app's asset; the TensorFlow runtime that
 * reads it is a stand-in here (see stubs/org/tensorflow), which needs no model file.
 */
public final class InferenceWrapper {
    public final AssetManager assets;
    public final Object graph;
    public final Object session;
    public Object runner;
    public final List<String> feedNames = new ArrayList<>();
    public final List<Tensor> feedTensors = new ArrayList<>();
    public final List<String> fetchNames = new ArrayList<>();
    public List<Tensor> fetchTensors = new ArrayList<>();
    public RunStats runStats;

    public InferenceWrapper(AssetManager assets) {
        this.assets = assets;
        Graph g = new Graph();
        this.graph = g;
        Session s = new Session(g);
        this.session = s;
        this.runner = new SessionHolder(s);
    }

    /** Closes the fed tensors and forgets the feeds, ready for the next run. */
    public void closeFeeds() {
        for (Tensor t : feedTensors) {
            t.close();
        }
        feedTensors.clear();
        feedNames.clear();
    }

    /** Closes the tensors fetched by the last run and forgets the fetch names. */
    public void closeFetches() {
        for (Tensor t : fetchTensors) {
            t.close();
        }
        fetchTensors.clear();
        fetchNames.clear();
    }
}

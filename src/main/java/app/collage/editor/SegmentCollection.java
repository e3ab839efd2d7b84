/*
 * Keeps a path as a list of PathSegment objects tied to a two-dimensional grid of points.
 * mergeOverlappingSegments folds segments with equal slopes that share a point into one.
 * updatePointsFromGrid moves every segment's curve points to the current grid positions and
 * rebuilds each line from its first two points.
 */
package app.collage.editor;

import android.graphics.Point;
import android.graphics.PointF;

import java.util.ArrayList;

public final class SegmentCollection {
   public ArrayList gridPoints;
   public int selectedIndex;
   public ArrayList segments;
   public float originX;
   public float originY;
   public float gridSpacing;
   public boolean changed;

   public final void mergeOverlappingSegments() {
      // Each call merges at most once before recursing, so every merge copies the source lists
      // from index 0.
      int copyIndex = 0;

      for(int first = 0; first < this.segments.size(); ++first) {
         for(int second = 0; second < this.segments.size(); ++second) {
            if (first != second) {
               PathSegment firstSegment = (PathSegment)this.segments.get(first);
               float otherSlope = ((PathSegment)this.segments.get(second)).slope;
               // Only segments with the same slope that share a point are merged
               if (Float.isInfinite(otherSlope) && Float.isInfinite(firstSegment.slope) || !(Math.abs(firstSegment.slope - otherSlope) >= firstSegment.tolerance)) {
                  for(int i = 0; i < ((PathSegment)this.segments.get(first)).curvePoints.size(); ++i) {
                     for(int j = 0; j < ((PathSegment)this.segments.get(second)).curvePoints.size(); ++j) {
                        PointF firstPoint = (PointF)((PathSegment)this.segments.get(first)).curvePoints.get(i);
                        PointF secondPoint = (PointF)((PathSegment)this.segments.get(second)).curvePoints.get(j);
                        // Points count as shared when both coordinates differ by less than 0.001.
                        if (!(Math.abs(firstPoint.x - secondPoint.x) >= 0.001F) && !(Math.abs(firstPoint.y - secondPoint.y) >= 0.001F)) {
                           PathSegment target = (PathSegment)this.segments.get(first);
                           PathSegment source = (PathSegment)this.segments.get(second);

                           // All source entries are appended, the shared point included: target
                           // [A,B] and source [B,C] give [A,B,B,C]. The source's other lists must
                           // be at least as long as its curvePoints.
                           for(; copyIndex < source.curvePoints.size(); ++copyIndex) {
                              target.curvePoints.add((PointF)source.curvePoints.get(copyIndex));
                              target.gridIndices.add((Point)source.gridIndices.get(copyIndex));
                              target.sourcePoints.add((PointF)source.sourcePoints.get(copyIndex));
                              target.points.add((Point)source.points.get(copyIndex));
                              target.weights.add((Float)source.weights.get(copyIndex));
                           }

                           // Removing shifts the indices, so the scan restarts from scratch
                           // through recursion and this call returns.
                           this.segments.remove(second);
                           this.mergeOverlappingSegments();
                           return;
                        }
                     }
                  }
               }
            }
         }
      }

   }

   public final void updatePointsFromGrid() {
      for(int i = 0; i < this.segments.size(); ++i) {
         PathSegment segment = (PathSegment)this.segments.get(i);

         int j;
         for(j = 0; j < segment.gridIndices.size(); ++j) {
            Point gridIndex = (Point)segment.gridIndices.get(j);
            // gridPoints is indexed first by the grid index's x, then by its y. The curve point at
            // j is updated in place rather than replaced.
            PointF gridPoint = (PointF)((ArrayList)this.gridPoints.get(gridIndex.x)).get(gridIndex.y);
            ((PointF)segment.curvePoints.get(j)).set(gridPoint.x, gridPoint.y);
         }

         segment.setLine((PointF)segment.curvePoints.get(0), (PointF)segment.curvePoints.get(1));
      }

   }
}

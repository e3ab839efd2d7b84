/*
 * Models one straight segment of a grid path. setLine turns two endpoints into the line A·x + B·y
 * + C = 0 and a slope, and distanceTo and isNear measure against that line. The constructor calls
 * setLine, so these values are set from the start. curvePoints and gridIndices begin with the two
 * endpoints in matching order and grow when SegmentCollection merges another segment in.
 */
package app.collage.editor;

import android.graphics.Point;
import android.graphics.PointF;

import java.util.ArrayList;

public final class PathSegment {
   /**
    * points, sourcePoints and weights start empty. A merge reads them at every curvePoints index,
    * so they must hold at least as many entries as curvePoints.
    */
   public final ArrayList points = new ArrayList();
   public final ArrayList sourcePoints = new ArrayList();
   public final float epsilon = 1.0E-6F;
   public final float tolerance = 0.001F;
   /**
    * isNear compares the unnormalised |A·x + B·y + C| with this value, so the allowed distance
    * shrinks as the segment gets longer.
    */
   public final float maxDistance = 1.5F;
   public final ArrayList gridIndices = new ArrayList();
   public float lineA;
   public float lineB;
   public float lineC;
   public final PointF negativeExtreme = new PointF();
   public final ArrayList curvePoints = new ArrayList();
   public final PointF midPoint = new PointF();
   public final PointF positiveExtreme = new PointF();
   public float slope;
   public final ArrayList weights = new ArrayList();
   public boolean dirty;
   public int minPosXIndex;
   public int maxNegXIndex;
   public int minPosYIndex;
   public int maxNegYIndex;

   public PathSegment(PointF start, PointF end, Point startIndex, Point endIndex) {
      PointF direction = new PointF();
      this.setLine(start, end);
      this.curvePoints.add(start);
      this.curvePoints.add(end);
      this.gridIndices.add(startIndex);
      this.gridIndices.add(endIndex);
      direction.set(end.x - start.x, end.y - start.y);
   }

   // Point must lie within 0.1 of the line through start and end, and pass the projection range test
   public static boolean isNearSegment(PointF point, PointF start, PointF end) {
      // The numerator is the cross product of the direction with the point's offset, and dividing
      // by the length gives the perpendicular distance. For example, start (0,0), end (10,0) and
      // point (5,0.05) give 0.5 / 10 = 0.05, which is within 0.1.
      double numerator = (double)Math.abs(end.x * start.y + ((end.y - start.y) * point.x - (end.x - start.x) * point.y) - end.y * start.x);
      double lengthYSquared = Math.pow(end.y - start.y, 2.0);
      if ((float)(numerator / Math.sqrt(Math.pow(end.x - start.x, 2.0) + lengthYSquared)) > 0.1F) {
         return false;
      }

      float deltaX = end.x - start.x;
      float deltaY = end.y - start.y;
      // This dot product of end-minus-point with the direction is negative past the end and
      // exceeds the squared length before the start. For (0,0)-(10,0), x = 12 gives -20 and x = -1
      // gives 110 > 100, and both are rejected.
      float dot = (end.y - point.y) * deltaY + (end.x - point.x) * deltaX;
      if (dot < 0.0F) {
         return false;
      }

      return !(dot > deltaY * deltaY + deltaX * deltaX);
   }

   public final float distanceTo(PointF point) {
      float x = point.x;
      float y = point.y;
      return (float)((double)Math.abs(this.lineA * x + this.lineB * y + this.lineC) / Math.sqrt((double)(this.lineA * this.lineA + this.lineB * this.lineB)));
   }

   public final void computeExtremes() {
      // Only strictly positive or strictly negative coordinates count. For example, x values 3,
      // -2, 1, -5 give minPosX 1 at index 2 and maxNegX -2 at index 1. An axis with no such value
      // keeps ±1e6 and its previous index.
      float minPosX = 1.0E6F;
      float minPosY = 1.0E6F;
      float maxNegX = -1.0E6F;
      float maxNegY = -1.0E6F;

      for(int i = 0; i < this.sourcePoints.size(); ++i) {
         PointF point = (PointF)this.sourcePoints.get(i);
         float value = point.x;
         if (value > 0.0F && value < minPosX) {
            minPosX = value;
            this.minPosXIndex = i;
         }

         if (value < 0.0F && value > maxNegX) {
            this.maxNegXIndex = i;
            maxNegX = value;
         }

         value = point.y;
         if (value > 0.0F && value < minPosY) {
            this.minPosYIndex = i;
            minPosY = value;
         }

         if (value < 0.0F && value > maxNegY) {
            this.maxNegYIndex = i;
            maxNegY = value;
         }
      }

      this.positiveExtreme.set(minPosX, minPosY);
      this.negativeExtreme.set(maxNegX, maxNegY);
   }

   public final boolean isNear(PointF point) {
      // For (0,0)-(10,0), A = 0, B = 10 and C = 0. A point at y = 0.1 scores 1 and counts as near,
      // while y = 0.2 scores 2 and does not.
      return Math.abs(this.lineA * point.x + this.lineB * point.y + this.lineC) <= this.maxDistance;
   }

   public final void setLine(PointF start, PointF end) {
      float x1 = start.x;
      float y1 = start.y;
      float x2 = end.x;
      float y2 = end.y;
      this.lineA = y1 - y2;
      this.lineB = x2 - x1;
      this.lineC = x1 * (y2 - y1) + y1 * (x1 - x2);
      // A vertical segment gives an infinite slope, which the merge treats as matching another
      // infinite slope.
      this.slope = (y2 - y1) / (x2 - x1);
      if (!(Math.abs(this.lineA) > this.epsilon)) {
         Math.abs(this.lineB);
      }
   }

   public final void computeMidPoint(boolean fromEnd) {
      int firstIndex;
      int secondIndex;
      if (fromEnd) {
         firstIndex = this.curvePoints.size() - 2;
         secondIndex = this.curvePoints.size() - 1;
      } else {
         firstIndex = 0;
         secondIndex = 1;
      }

      PointF first = (PointF)this.curvePoints.get(firstIndex);
      PointF second = (PointF)this.curvePoints.get(secondIndex);
      this.midPoint.set((first.x + second.x) / 2.0F, (first.y + second.y) / 2.0F);
   }
}

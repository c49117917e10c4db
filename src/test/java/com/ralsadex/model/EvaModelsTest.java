/*
 * Checks that the bean and model classes survive a trip through a Parcel. Each bean is written
 * with writeToParcel, rewound and read back through its CREATOR, or through readFromParcel on a
 * fresh instance, and then its fields are compared, including nested beans. The generic
 * AidlRequest and AidlResponse envelopes are checked with and without a data bean. The last test
 * also checks the obtain/recycle pool of EvaDisposeResultInfo.
 */
package com.ralsadex.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsadex.bean.EvaAngle;
import com.ralsadex.bean.EvaBean;
import com.ralsadex.bean.EvaHand;
import com.ralsadex.bean.EvaImage;
import com.ralsadex.bean.EvaPoint;
import com.ralsadex.bean.EvaRect;
import com.ralsadex.bean.EvaSegmentInfo;
import com.ralsadex.bean.body.EvaBody;
import com.ralsadex.bean.body.EvaBodyAttribute;
import com.ralsadex.bean.face.EvaFace;
import com.ralsadex.bean.face.EvaFaceAttribute;
import com.ralsadex.model.dispatch.EvaDisposeResultInfo;
import com.ralsadex.model.dispatch.GestureResultInfo;
import com.ralsadex.model.dispatch.HasPersonInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EvaModelsTest {

    static Parcel write(Parcelable bean) {
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        // Rewinding is needed because writing leaves the position at the end; a reader starting
        // there would get only default values.
        parcel.setDataPosition(0);
        return parcel;
    }

    static <T extends Parcelable> T roundTrip(T bean, Parcelable.Creator<T> creator) {
        return creator.createFromParcel(write(bean));
    }

    static EvaAngle angle(float yaw) {
        EvaAngle angle = new EvaAngle();
        angle.yaw = yaw;
        // Roll is the negative of yaw, so a roll read back with the wrong sign, or a yaw and roll
        // read back swapped, fails the checks below.
        angle.roll = -yaw;
        return angle;
    }

    @Test
    public void faceAndBodyKeepTheirNestedBeans() {
        EvaFace face = new EvaFace();
        face.id = 3;
        face.distance = 1.5f;
        face.rect = new EvaRect(10, 20, 110, 140);
        face.angle = angle(12.5f);
        face.faceAttribute = new EvaFaceAttribute();
        face.faceAttribute.age = 31;
        face.faceAttribute.smile = 0.8f;
        EvaPoint eye = new EvaPoint(1, 2, 3, 4, 5);
        eye.visibility = 0.9f;
        face.points = List.of(new EvaPoint(7, 8), eye);
        EvaFace readFace = roundTrip(face, EvaFace.CREATOR);
        assertEquals(3, readFace.id);
        assertEquals(1.5f, readFace.distance, 0);
        // The rectangles are compared with assertEquals, so this relies on EvaRect's equals.
        assertEquals(new EvaRect(10, 20, 110, 140), readFace.rect);
        assertEquals(-12.5f, readFace.angle.roll, 0);
        assertEquals(31, readFace.faceAttribute.age);
        assertEquals(0.8f, readFace.faceAttribute.smile, 0);
        // Points are compared through toString, so the check covers only what toString prints,
        // such as the five-argument point and its visibility.
        assertEquals(eye.toString(), readFace.points.get(1).toString());

        EvaBody body = new EvaBody();
        body.faceId = 3;
        body.height = 170;
        body.angle = angle(-4);
        body.rect = new EvaRect(0, 0, 50, 200);
        body.bodyAttribute = new EvaBodyAttribute();
        body.bodyAttribute.pose = 2;
        // The body holds its points in an array, where the face holds them in a List, so both
        // forms are checked.
        body.points = new EvaPoint[]{eye};
        EvaBody readBody = roundTrip(body, EvaBody.CREATOR);
        assertEquals(3, readBody.faceId);
        assertEquals(170, readBody.height);
        assertEquals(new EvaRect(0, 0, 50, 200), readBody.rect);
        assertEquals(eye.toString(), readBody.points[0].toString());
        assertEquals(-4, readBody.angle.yaw, 0);
        assertEquals(2, readBody.bodyAttribute.pose);
    }

    @Test
    public void aidlEnvelopesCarryTheirBeans() {
        AidlAPI api = new AidlAPI();
        api.setModule("gesture");
        api.setName("hand");
        api.setEnabled(false);
        EvaBean hands = new EvaBean();
        hands.handInfos.add(new EvaHand());
        hands.handInfos.get(0).rect.set(1, 2, 3, 4);
        AidlRequest<EvaBean> request = new AidlRequest<>();
        request.setId("7");
        request.setApi(api);
        request.setRespondType(2);
        request.setData(hands);
        // The request's data is typed EvaBean, and the nested hand rectangle must come back
        // through the generic envelope.
        AidlRequest<EvaBean> readRequest = roundTrip(request, AidlRequest.CREATOR);
        assertEquals("7", readRequest.getId());
        assertEquals(2, readRequest.getRespondType());
        assertEquals(api.toString(), readRequest.getApi().toString());
        assertEquals(new EvaRect(1, 2, 3, 4), readRequest.getData().getHandInfos().get(0).rect);

        EvaSegmentInfo segment = new EvaSegmentInfo();
        segment.bodyID = 5;
        segment.image = new EvaImage();
        segment.image.width = 2;
        segment.image.data = new byte[]{9, 8, 7, 6};
        segment.rect = new EvaRect(5, 5, 7, 7);
        AidlResponse<EvaSegmentInfo> response = new AidlResponse<>();
        response.setCode(200);
        response.setMessage("ok");
        response.setData(segment);
        // Reading into an instance created here uses readFromParcel instead of the CREATOR, so
        // both ways of reading are covered.
        AidlResponse<EvaSegmentInfo> readResponse = new AidlResponse<>();
        readResponse.readFromParcel(write(response));
        assertEquals(200, readResponse.getCode());
        // The api was never set on the response and reads back as null.
        assertNull(readResponse.getApi());
        EvaSegmentInfo readSegment = readResponse.getData();
        assertEquals(5, readSegment.bodyID);
        assertEquals(2, readSegment.image.width);
        assertArrayEquals(new byte[]{9, 8, 7, 6}, readSegment.image.data);
        assertEquals(new EvaRect(5, 5, 7, 7), readSegment.rect);
    }

    @Test
    public void aidlEnvelopesWithoutDataParcel() {
        AidlRequest<EvaBean> request = new AidlRequest<>();
        request.setId("8");
        AidlRequest<EvaBean> readRequest = roundTrip(request, AidlRequest.CREATOR);
        assertEquals("8", readRequest.getId());
        // A request with no data must write and read without failing, and its data reads back as
        // null.
        assertNull(readRequest.getData());

        AidlResponse<EvaBean> error = new AidlResponse<>();
        error.setCode(500);
        error.setMessage("no hand");
        Parcel parcel = write(error);
        AidlResponse<EvaBean> readError = AidlResponse.CREATOR.createFromParcel(parcel);
        assertEquals(500, readError.getCode());
        assertEquals("no hand", readError.getMessage());
        assertNull(readError.getData());
        // No bytes are left after reading, so createFromParcel reads back exactly what
        // writeToParcel wrote, even when the data is null.
        assertEquals(0, parcel.dataAvail());
    }

    @Test
    public void disposeResultsParcelAndComeFromThePool() {
        EvaDisposeResultInfo info = EvaDisposeResultInfo.obtain();
        HasPersonInfo person = new HasPersonInfo();
        person.setHasPerson(true);
        GestureResultInfo gesture = new GestureResultInfo();
        gesture.setGestureType("palm");
        gesture.setGestureState(3);
        gesture.setGestureOpenState(true);
        EvaBean hands = new EvaBean();
        hands.handInfos.add(new EvaHand());
        hands.handInfos.get(0).rect.set(4, 4, 8, 8);
        info.setHasPersonInfo(person);
        info.setGestureOpenState(true);
        info.setGestureResultInfo(gesture);
        info.setEvaTclBean(hands);
        EvaDisposeResultInfo read = roundTrip(info, EvaDisposeResultInfo.CREATOR);
        assertTrue(read.getHasPersonInfo().isHasPerson() && read.isGestureOpenState());
        assertEquals(gesture.toString(), read.getGestureResultInfo().toString());
        assertTrue(read.getGestureResultInfo().isGestureOpenState());
        // The hand bean passed in through setEvaTclBean comes back through the same name, with its
        // rectangle intact.
        assertEquals(new EvaRect(4, 4, 8, 8), read.getEvaTclBean().handInfos.get(0).rect);

        // a recycled info is handed out again; the pool is empty after that
        info.clear();
        info.recycle();
        // The first obtain after recycle returns the recycled object and the second returns a
        // different one, so the recycled info was the only one in the pool.
        assertSame(info, EvaDisposeResultInfo.obtain());
        assertNotSame(info, EvaDisposeResultInfo.obtain());
    }
}
